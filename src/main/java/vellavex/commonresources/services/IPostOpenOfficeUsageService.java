/*
 * Contract for steps run after an execution, given a usage string.
 */
package vellavex.commonresources.services;

public interface IPostOpenOfficeUsageService
{
	public void postOOExecutionSteps(String usage);
}
