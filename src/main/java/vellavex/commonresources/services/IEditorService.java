/*
 * Contract for checking whether files are open in editors and closing those editors; the bulk
 * calls return string collections.
 */
package vellavex.commonresources.services;

import java.io.File;
import java.util.Collection;

public interface IEditorService
{
	public boolean isFileOpenedInEditor(File f);

	public Collection<String> getOpendEditorsForFiles(Collection<File> filesToOpen) throws IllegalArgumentException;

	public Collection<String> closeOpenedEditorForFiles(Collection<File> filesToClose);
}
