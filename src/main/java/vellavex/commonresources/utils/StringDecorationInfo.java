/*
 * Decoration info holding a plain string, created through the constructor or the static build
 * factory.
 */
package vellavex.commonresources.utils;

public class StringDecorationInfo extends AbstractDecorationInfo {

	public StringDecorationInfo(String value) {
		super(value);
	}
	
	public static StringDecorationInfo build(String value){
		return new StringDecorationInfo(value);
	}

}
