package vellavex.commonresources.jcompiler;

import vellavex.log.Log;

import java.io.File;
import java.util.Collection;

import org.eclipse.jdt.core.JavaCore;

/**
 * Class with parameters for compiling java classes.
 */
public class JCompilerArgs
{
	/**
	 * Joins buildDir with srcDir and outputDir in toString. For example, buildDir "/tmp/b" gives
	 * the output path "/tmp/b/classes".
	 */
	private String pathSeparator = "/";

	private String classPath = null;

	private String buildDir = null;

	private String srcDir = "src";

	/**
	 * Holds a space-separated list of already quoted paths. When set, it replaces the source
	 * directory argument.
	 */
	private String srcFiles = null;

	private String outputDir = "classes";

	private boolean nowarn = true;

	/**
	 * JCompiler switches this off before compiling, so the default only matters for other users of
	 * toString.
	 */
	private boolean verbose = true;

	private boolean debugInfo = false;

	private String target = null;

	private String source = null;

	private String compilerLogFile = null;

	private String _encoding = null;

	/**
	 * 0 or less means -maxProblems 10 is written.
	 */
	private int maxErrors = 0;
	
	/**
	 * Level used whenever no non-default compliance is configured.
	 */
	public static final String JCOMPILER_LEVEL_7 = "1.8";
	
	public static final String JCOMPILER_ENCODING_UTF8 = "UTF-8";

	/**
	 * Default constructor for JCompilerArgs.
	 */
	public JCompilerArgs()
	{
		// Both values come from the same lookup, so source and target match unless a setter
		// changes one.
		String targetCompilerLevel = getJavaCompilerCompliance();
		String configuredCompilerLevel = getJavaCompilerCompliance();
		
		if (configuredCompilerLevel != null)
		{
			source = configuredCompilerLevel;
		}
		else
		{
			Log.warning("There is no Setting for the Java Compiler Level to be used for the source parameter. Using {0} as default value.", source);
		}
		if (targetCompilerLevel != null)
		{
			target = targetCompilerLevel;
		}
		else
		{
			Log.warning("There is no Setting for the Java Compiler Level to be used for the source parameter. Using {0} as default value.", target);
		}
		
	}

	/**
	 * Returns the currently configured Java Compiler Compliance Level or the
	 * current default Java Compiler Compliance Level.
	 * 
	 * @return the currently configured Java Compiler Compliance Level or the
	 *         current default Java Compiler Compliance Level
	 */
	public static String getJavaCompilerCompliance()
	{
		// Only an explicitly configured level that differs from the JDT default is taken. Setting
		// it equal to the JDT default still yields "1.8".
		String javaCompilerCompliance = JavaCore.getOption("org.eclipse.jdt.core.compiler.compliance");
		if (javaCompilerCompliance != null
				&& !javaCompilerCompliance.equals(JavaCore.getDefaultOptions().get("org.eclipse.jdt.core.compiler.compliance")))
		{
			return javaCompilerCompliance;
		}

		return getCurrentJavaCompilerCompliance();
	}

	/**
	 * Returns the default Java Compiler Compliance Level.
	 * 
	 * @return the default Java Compiler Compliance Level
	 */
	public static String getCurrentJavaCompilerCompliance()
	{
		return JCOMPILER_LEVEL_7;
	}

	/**
	 * Return the class path for compiling.
	 * 
	 * @return the class path
	 */
	public String getClassPath()
	{
		return classPath;
	}

	/**
	 * Set the class path for compiling classes of a 3rd party jar.
	 * 
	 * @param classPath
	 *            class path for compiling sources
	 */
	public void setClassPath(String classPath)
	{
		this.classPath = classPath;
	}

	/**
	 * Return the directory of the parent directory of compiler bin and source
	 * directory.
	 * 
	 * @return directory of the root directory of compiler bin and source
	 *         directory
	 */
	public String getBuildDir()
	{
		return buildDir;
	}

	/**
	 * Set the directory on the file system for compiler output bin directory
	 * and source directory.
	 * 
	 * @param buildDir
	 *            directory of the root directory of compiler bin and source
	 *            directory
	 */
	public void setBuildDir(String buildDir)
	{
		this.buildDir = buildDir;
	}

	/**
	 * Return the sub directory of compiler bin directory.
	 * 
	 * @return sub directory of compiler bin directory
	 */
	public String getOutputDir()
	{
		return outputDir;
	}

	/**
	 * Set the sub directory of the build directory for compiler output of
	 * compiled classes.
	 * 
	 * @param outputDir
	 *            sub directory of compiler bin directory
	 */
	public void setOutputDir(String outputDir)
	{
		this.outputDir = outputDir;
	}

	/**
	 * Get the sub directory of the build directory that contains the source
	 * files for compiling.
	 * 
	 * @return the sub directory of the build directory that contains the source
	 *         files for compiling
	 */
	public String getSrcDir()
	{
		return srcDir;
	}

	/**
	 * Set the sub directory of the build directory that contains the source
	 * files for compiling.
	 * 
	 * @param srcDir
	 *            the sub directory of the build directory that contains the
	 *            source files for compiling
	 */
	public void setSrcDir(String srcDir)
	{
		this.srcDir = srcDir;
	}

	/**
	 * Set the files that will be compiled.
	 * 
	 * @param srcFiles
	 *            Files that will be compiled
	 */
	public void setSrcFiles(Collection<File> srcFiles)
	{
		// Each path is wrapped in quotes so paths with spaces stay one argument. An empty
		// collection gives "", which is not null: checkArgs passes and no source directory is
		// added. A null collection throws.
		this.srcFiles = "";

		for (File f : srcFiles)
		{
			this.srcFiles += "\"" + f.getAbsolutePath() + "\" ";
		}

		this.srcFiles = this.srcFiles.trim();
	}

	/**
	 * Set the file that will be compiled.
	 * 
	 * @param srcFiles
	 *            File that will be compiled
	 */
	public void setSrcFile(File srcFiles)
	{
		// Replaces any list set earlier with this single quoted path.
		this.srcFiles = "\"" + srcFiles.getAbsolutePath() + "\"";
	}

	/**
	 * Return the path to the compiler log file. Returns null if the compiler
	 * should not log.
	 * 
	 * @return path to compiler log file
	 */
	public String getCompilerLogFile()
	{
		return compilerLogFile;
	}

	/**
	 * Set the path to the compiler log file. Set null if the compiler should
	 * not log.
	 * 
	 * @param compilerLogFile
	 *            Path to compiler log file
	 */
	public void setCompilerLogFile(String compilerLogFile)
	{
		this.compilerLogFile = compilerLogFile;
	}

	/**
	 * Return the value if debug infos should be added to the compiler output.
	 * default setting is false.
	 * 
	 * @return true if debug infos will be added to compiler output, otherwise
	 *         false.
	 */
	public boolean isDebugInfo()
	{
		return debugInfo;
	}

	/**
	 * Add debug info will be added to compiler output
	 * 
	 * @param debugInfo
	 *            True if debug infos will be added to compiler output,
	 *            otherwise false.
	 */
	public void setDebugInfo(boolean debugInfo)
	{
		this.debugInfo = debugInfo;
	}

	/**
	 * Returns the value if specific warnings will be suppressed by the
	 * compiler.
	 * 
	 * @return true if warnings will not be reported, false if they will
	 */
	public boolean isNowarn()
	{
		return nowarn;
	}

	/**
	 * If true no specific warning will be reported in compile process
	 * otherwise false.
	 * 
	 * @param nowarn
	 *            true if warnings will not be reported, false if they will
	 */
	public void setNowarn(boolean nowarn)
	{
		this.nowarn = nowarn;
	}

	/**
	 * Returns the path separator character configured. Set to "/" as default.
	 * 
	 * @return the configured path separator character
	 */
	public String getPathSeperator()
	{
		return pathSeparator;
	}

	/**
	 * Sets the path separator character to be used. Set to "/" as default.
	 * 
	 * @param pathSeparator
	 *            the path separator character
	 */
	public void setPathSeperator(String pathSeparator)
	{
		this.pathSeparator = pathSeparator;
	}

	/**
	 * Returns the configured target compile level.
	 * 
	 * @return the configured target compile level
	 */
	public String getTarget()
	{
		return target;
	}

	/**
	 * Sets the target compile level.
	 * 
	 * @param target the target
	 */
	public void setTarget(String target)
	{
		this.target = target;
	}

	/**
	 * Sets the source compile level.
	 * 
	 * @param source the source
	 */
	public void setSource(String source)
	{
		this.source = source;
	}

	/**
	 * Returns if verbose output should be enabled or not.
	 * 
	 * @return if verbose output should be enabled or not
	 */
	public boolean isVerbose()
	{
		return verbose;
	}

	/**
	 * Sets whether verbose output should be enable or not.
	 * 
	 * @param verbose the verbose
	 */
	public void setVerbose(boolean verbose)
	{
		this.verbose = verbose;
	}

	/**
	 * <p>
	 * Set the file encoding for the sources. For example "UTF-8" can be used to
	 * always read UTF-8 encoded java sources.
	 * </p>
	 * <p>
	 * It is not required to always set the encoding.
	 * </p>
	 * 
	 * @param encoding
	 *            Java compatible encoding identifier
	 */
	public void setEncoding(String encoding)
	{
		this._encoding = encoding;
	}

	/**
	 * <p>
	 * Returns the file encoding for the sources. For example "UTF-8" can be
	 * used to always read UTF-8 encoded java sources.
	 * </p>
	 * 
	 * @return the configured source encoding
	 */
	public String getEncoding()
	{
		return _encoding;
	}

	/**
	 * Set the number of maximum errors for the compile process. A value not
	 * greater than 0 has no affect to the compile args.
	 * 
	 * @param maxErrs
	 *            Number of maximum errors
	 */
	public void setMaxErrs(int maxErrs)
	{
		this.maxErrors = maxErrs;
	}

	/**
	 * Use this method to check if all parameters for compiling java classes are
	 * set valid.
	 * 
	 * @return true if all values are set otherwise false.
	 */
	public boolean checkArgs()
	{
		// A class path is required, plus either a build directory or explicit source files.
		if (classPath == null)
		{
			// no class path isn't allowed!
			return false;
		}

		if ((buildDir == null) && (srcFiles == null))
		{
			// no source isn't allowed!
			return false;
		}

		return true;
	}

	/**
	 * Return the parameters for building the compiler.
	 * 
	 * @return All set compiler arguments
	 */
	@Override
	public String toString()
	{
		// Produces the single argument string given to BatchCompiler.compile. Each option starts
		// with a space.
		StringBuffer args = new StringBuffer();

		if (nowarn)
		{
			args.append(" -nowarn");
		}

		if (verbose)
		{
			args.append(" -verbose");
		}

		if (debugInfo)
		{
			args.append(" -g");
		}

		if (compilerLogFile != null)
		{
			args.append(" -log \"" + compilerLogFile + "\"");
		}

		// Written on every call; -maxProblems takes the set maximum of errors, 10 when none is set.
		args.append(" -showversion -time -maxProblems " + (maxErrors > 0 ? maxErrors : 10));

		if (_encoding != null)
		{
			args.append(" -encoding " + _encoding);
		}

		args.append(" -target " + target);
		args.append(" -source " + source);
		args.append(" -cp \"" + classPath + "\"");
		// The -d option is written only when both buildDir and outputDir are set.
		if (buildDir != null && outputDir != null)
		{
			args.append(" -d  \"" + buildDir + pathSeparator + outputDir + "\"");
		}

		// Explicit files take precedence over the directory. checkArgs guarantees that buildDir is
		// set when srcFiles is null.
		if (srcFiles != null)
		{
			// use files instead of source directory
			args.append(" " + srcFiles);
		}
		else
		{
			// use whole directory
			args.append(" \"" + buildDir + pathSeparator + srcDir + "\"");
		}
		return args.toString();
	}
}
