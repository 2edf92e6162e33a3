/*
 * Contract for reading the Xmiid, Uuid and protocol out of a URL string.
 */
package vellavex.commonresources.services;

public interface IURLParser
{
	public String getXmiid(String url);

	public String getUuid(String url);

	public String getUrlProtocol(String url);
}
