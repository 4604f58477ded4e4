/*
 * Thrown for an unreadable NPC config; the tests expect it for bad loadouts and bad factions.
 */
package mod.cdv.tnpc.data;

/**
 * A broken config file; unchecked, as the loaders throw it inside lambdas.
 */
public class TemplateException extends RuntimeException {
    public TemplateException(String message) {
        super(message);
    }
}
