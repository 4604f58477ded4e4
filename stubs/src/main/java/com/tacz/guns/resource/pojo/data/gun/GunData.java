// TaCZ stand-in, with the stand-in gun's damage.
package com.tacz.guns.resource.pojo.data.gun;

public record GunData(int getAmmoAmount, float damage) { }
