// TaCZ stand-in.
package com.tacz.guns.api.entity;

public class ReloadState {
    protected StateType stateType = StateType.NOT_RELOADING;

    public void setStateType(StateType stateType) { this.stateType = stateType; }
    public enum StateType { NOT_RELOADING, EMPTY_RELOAD_FEEDING, EMPTY_RELOAD_FINISHING, TACTICAL_RELOAD_FEEDING, TACTICAL_RELOAD_FINISHING }
}
