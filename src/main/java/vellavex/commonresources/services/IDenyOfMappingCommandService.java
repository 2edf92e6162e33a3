/*
 * Contract for deciding whether a mapping between two given objects is refused.
 */
package vellavex.commonresources.services;

public interface IDenyOfMappingCommandService
{
	public boolean isMappingDenied(Object object1, Object object2);
}
