package vellavex.commonresources.host;

/**
 * The class that the test bundle's extension contributes.
 */
public class TestImplementor {
}
