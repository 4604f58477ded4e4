// TaCZ stand-in, with the damage the stand-in gun deals.
package com.tacz.guns.resource.pojo.data.gun;

public record GunData(int getAmmoAmount, float damage) { }
