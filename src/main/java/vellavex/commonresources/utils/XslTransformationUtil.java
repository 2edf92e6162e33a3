package vellavex.commonresources.utils;

import vellavex.commonresources.io.GFileReader;
import vellavex.log.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Helper to perform the xsl transformation of xml files.
 */
public class XslTransformationUtil {

	public static final String FILEEXTENSION_XSLTMP = ".xsltmp"; //$NON-NLS-1$

	/**
	 * Create the same file as where the given file has been transformed into. The temporary file has the same name as
	 * the given with {@link #FILEEXTENSION_XSLTMP} appended.
	 * 
	 * @param xmlFileVi3
	 *            original file
	 * @return The file that will be created by the transformation
	 */
	public static File getConvertedFile(File xmlFileVi3) {
		return new File(xmlFileVi3.getAbsolutePath() + FILEEXTENSION_XSLTMP);
	}

	/**
	 * Convert an xml file by xslt. Save the result to a new file. Return the newly created file. The new file has the
	 * name of {@link #getConvertedFile(File)}.
	 * 
	 * @param xmlFileVi3
	 *            The original file that will be converted
	 * @param xslFile
	 *            Definition of the transformation that should be used (xsl)
	 * @return The newly created file, or <code>null</code> if the transformation failed
	 */
	public static File convertOnImportByXslt(File xmlFileVi3, File xslFile) {

		File xslTmpFile = getConvertedFile(xmlFileVi3);
		if (xslTmpFile.exists()) {
			Log.warning(Messages.getString("XslTransformationUtil.overwriteExistingXslTmpFile", //$NON-NLS-1$
					xslTmpFile.getAbsolutePath()));
		}
		boolean successful = convertByXslt(xmlFileVi3, xslTmpFile, xslFile);
		return successful ? xslTmpFile : null;
	}

	/**
	 * Convert the given xml file by xslt in place. Therefore the given file is renamed to the temporary name and the
	 * transformation result is written to the original name. When the transformation fails, the given file gets its
	 * name back.
	 * 
	 * @param xmlFileVi5
	 *            The file to convert
	 * @param xslFile
	 *            Definition of the transformation that should be used (xsl)
	 * @return <code>true</code> if the transformation succeeded; <code>false</code> if an error happened
	 */
	public static boolean convertOnExportByXslt(File xmlFileVi5, File xslFile) {
		File vi5TmpFile = getConvertedFile(xmlFileVi5);
		if (vi5TmpFile.exists()) {
			Log.warning(Messages.getString("XslTransformationUtil.overwriteExistingXslTmpFile", vi5TmpFile)); //$NON-NLS-1$
			if (!vi5TmpFile.delete()) {
				Log.errorMessage(
						Messages.getString("XslTransformationUtil.cannotDelteOldTmpFile", vi5TmpFile));//$NON-NLS-1$
				return false;
			}
		}
		// Rename the file to the temporary name so that the transformation can be applied.
		boolean renamed = xmlFileVi5.renameTo(vi5TmpFile);
		if (!renamed) {
			return false;
		}
		boolean converted = convertByXslt(vi5TmpFile, xmlFileVi5, xslFile);
		if (!converted) {
			xmlFileVi5.delete();
			vi5TmpFile.renameTo(xmlFileVi5);
		}
		return converted;
	}

	/**
	 * Does the XSLT conversion.
	 * 
	 * @param inputFile
	 *            The original file to be converted
	 * @param outputFile
	 *            The file that should contain the converted data
	 * @param xslFile
	 *            Definition of the transformation that should be used (xsl)
	 * @return <code>true</code> if the transformation succeeded; <code>false</code> if an error happened
	 */
	public static boolean convertByXslt(File inputFile, File outputFile, File xslFile) {

		boolean successful = false;
		GFileReader reader = null;
		OutputStreamWriter outputWriter = null;

		try {

			reader = new GFileReader(inputFile.getAbsolutePath());
			StreamSource source = new StreamSource(reader);
			StreamSource transformerSource = new StreamSource(xslFile);
			Transformer t = TransformerFactory.newInstance().newTransformer(transformerSource);

			FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
			outputWriter = new OutputStreamWriter(fileOutputStream, "UTF-8"); //$NON-NLS-1$

			t.transform(source, new StreamResult(outputWriter));
			successful = true;

		} catch (TransformerException e) {
			Log.errorMessage(Messages.getString("XslTransformationUtil.error.transformer", outputFile)); //$NON-NLS-1$
		} catch (FileNotFoundException e) {
			Log.errorMessage(Messages.getString("XslTransformationUtil.error.fileNotfound", outputFile)); //$NON-NLS-1$
		} catch (IOException e) {
			Log.errorMessage(Messages.getString("XslTransformationUtil.error.ioException", outputFile)); //$NON-NLS-1$
		} finally {

			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					Log.logExceptionSilent(e.getMessage(), e);
				}
			}
			if (outputWriter != null) {
				try {
					outputWriter.close();
				} catch (IOException e) {
					Log.logExceptionSilent(e.getMessage(), e);
				}
			}
		}

		return successful;
	}

}
