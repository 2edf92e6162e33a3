/*
 * Contract for showing question, confirm, warning and information dialogs; only the question and
 * confirm calls return a boolean result.
 */
package vellavex.commonresources.services;

public interface IDialogService
{
	public boolean openQuestionDialog(String title, String text);

	public boolean openConfirmDialog(String title, String text);

	public void openWarningDialog(String title, String text);

	public void openInformationDialog(String title, String text);
}
