package mod.cdv.tnpc.data;

/**
 * A config file that does not hold what its loader expects. Unchecked, as the loaders throw it
 * inside lambdas.
 */
public class TemplateException extends RuntimeException {
    public TemplateException(String message) {
        super(message);
    }
}
