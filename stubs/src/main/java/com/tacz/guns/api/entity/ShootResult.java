// TaCZ stand-in.
package com.tacz.guns.api.entity;

public enum ShootResult { SUCCESS, COOL_DOWN, NO_AMMO, NOT_DRAW, NOT_GUN, NEED_BOLT }
