// TaCZ stand-in.
package com.tacz.guns.resource.index;

public record CommonGunIndex(com.tacz.guns.resource.pojo.data.gun.GunData getGunData) { }
