// Forge stand-in.
package net.minecraftforge.event;

public class TickEvent extends net.minecraftforge.eventbus.api.Event {
    public final Phase phase;

    protected TickEvent(Phase phase) { this.phase = phase; }
    public enum Phase { START, END }
    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(phase); }
    }
}
