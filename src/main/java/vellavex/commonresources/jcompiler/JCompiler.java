package vellavex.commonresources.jcompiler;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jdt.core.compiler.CompilationProgress;
import org.eclipse.jdt.core.compiler.batch.BatchCompiler;

/**
 * Base class for compiling java code by using parameters of JCompilerArgs
 * class. JCompiler can abort the compile process (interrupting the compiler
 * thread) or report the number of processed tasks to a given IProgressMonitor.
 */
public class JCompiler
{
	/**
	 * Settings read on each runCompile call, so changes made between runs take effect on the next
	 * compile.
	 */
	private JCompilerArgs compilerArgs;

	private Thread compilerThread;

	private boolean compileSuccess;

	private StringWriter standardOutput;

	private StringWriter errorOutput;

	/**
	 * Default constructor for JCompiler.
	 * 
	 * @param compilerArgs
	 *            parameter for Java Code Compile
	 */
	public JCompiler(JCompilerArgs compilerArgs)
	{
		this.compilerArgs = compilerArgs;
	}

	/**
	 * Compiles java code by using parameters of compilerArgs member. A progress
	 * information can be received by passing in an IProgressMonitor.
	 * 
	 * @param monitor
	 *            Progress monitor for thread compile process
	 * 
	 * @return True if the compilation was successful
	 */
	public boolean runCompile(final IProgressMonitor monitor)
	{
		// Reset on every call so the getters report only this run. A run rejected by the argument
		// check leaves both buffers empty rather than null.
		compileSuccess = false;
		standardOutput = new StringWriter();
		errorOutput = new StringWriter();

		if ((compilerArgs != null)
				&& (compilerArgs.checkArgs()))
		{
			try
			{
				// Compiling on a separate thread gives abortCompile a thread to interrupt. The
				// caller still blocks in join below, so runCompile returns only after compiling
				// ends.
				compilerThread = new Thread()
				{
					@SuppressWarnings("synthetic-access")
					@Override
					public void run()
					{
						// Prevent to print more than the progress data!
						compilerArgs.setVerbose(false);

						CompilationProgress compilationProgess = new CompilationProgress()
						{
							private String taskName;

							private int workedSoFar = 0;

							private int totalWork = 0;

							/*
							 * (non-Javadoc)
							 * @see
							 * org.eclipse.jdt.core.compiler.CompilationProgress
							 * #worked(int, int)
							 */
							@Override
							public void worked(int workIncrement, int remainingWork)
							{
								// The running total is needed because the monitor may be restarted
								// with a new total below.
								workedSoFar += workIncrement;

								if (monitor != null)
								{
									// When the compiler reports a new remaining amount, the task
									// is restarted with that total and given all work so far. For
									// example, after increments of 2 and 1 at total 10, worked(1,
									// 8) restarts the task with 8 units and reports 4 worked.
									if (remainingWork != totalWork)
									{
										monitor.beginTask(taskName,
												remainingWork);
										totalWork = remainingWork;
										monitor.worked(workedSoFar);
									}
									else
									{
										monitor.worked(workIncrement);
									}
								}

							}

							/*
							 * (non-Javadoc)
							 * @see
							 * org.eclipse.jdt.core.compiler.CompilationProgress
							 * #setTaskName(java.lang.String)
							 */
							@Override
							public void setTaskName(String name)
							{
								this.taskName = name;
								if (monitor != null)
								{
									monitor.setTaskName(name);
								}
							}

							/**
							 * Checks if cancel is requested.
							 * 
							 * @return true if cancellation is being requested
							 */
							@Override
							public boolean isCanceled()
							{
								// Without a monitor the compile is never cancelled from here.
								if (monitor != null)
								{
									return monitor.isCanceled();
								}

								return false;
							}

							/**
							 * Compile done. Inform monitor for compile
							 * operation done.
							 */
							@Override
							public void done()
							{
								if (monitor != null)
								{
									monitor.done();
								}
							}

							/**
							 * Compile job starts; begin progress monitor task.
							 */
							@Override
							public void begin(int remainingWork)
							{
								this.totalWork = remainingWork;
								if (monitor != null)
								{
									monitor.beginTask(this.taskName, remainingWork);
								}
							}
						};

						// Compile java files now!!!
						compileSuccess = BatchCompiler.compile(compilerArgs.toString(),
								new PrintWriter(standardOutput),
								new PrintWriter(errorOutput),
								compilationProgess);

						// Print Java Compile Output
						printLastStandardOutput(System.out);
						// Both outputs are printed inside the compiler thread, so they appear
						// before runCompile returns.
						printLastErrorOutput(System.err);
					}
				};

				compilerThread.start();

				try
				{
					// If the waiting thread is interrupted, the wait ends early and the result is
					// whatever compileSuccess holds at that moment. The compiler thread is not
					// stopped here.
					compilerThread.join();
				}
				catch (InterruptedException ex)
				{
					System.err.println("compile was interrupted");
				}
			}
			finally
			{
				// Runs even if starting or waiting on the thread throws.
				if (monitor != null)
				{
					monitor.done();
				}
			}
		}
		else
		{
			// Reached when the args are null or fail checkArgs, so nothing is compiled.
			System.err.println("could not compile!");
			compileSuccess = false;
		}

		return compileSuccess;
	}

	/**
	 * Return error output of the last compile job.
	 * 
	 * @return error output of last compile job
	 */
	public String getLastErrorOutput()
	{
		// Null until runCompile has been called once.
		if (this.errorOutput == null)
			return null;
		else
			return this.errorOutput.toString();
	}

	/**
	 * Return output of last compile job.
	 * 
	 * @return output of last compile job
	 */
	public String getLastStandardOutput()
	{
		if (standardOutput == null)
			return null;
		else
			return standardOutput.toString();
	}

	/**
	 * Print standard output text of the last compile job to a given PrintStream
	 * 
	 * @param ps
	 *            PrintStream for printing output
	 */
	public void printLastStandardOutput(PrintStream ps)
	{
		if (standardOutput != null)
		{
			ps.println(standardOutput);
		}
	}

	/**
	 * Print error output text of the last compile job to a given PrintStream
	 * 
	 * @param ps
	 *            PrintStream for printing output
	 */
	public void printLastErrorOutput(PrintStream ps)
	{
		if (errorOutput != null)
		{
			ps.println(errorOutput);
		}
	}

	/**
	 * Abort current compile job by interrupting the compiler thread.
	 */
	public void abortCompile()
	{
		// Only has an effect once runCompile has created a thread. It interrupts the compiler
		// thread, not the thread waiting in runCompile.
		if (compilerThread != null)
		{
			compilerThread.interrupt();
			System.err.println("compiler aborted!");
		}
	}
}
