/*
 * Checks that JCompiler compiles Java sources from a temporary project folder into class files and
 * reports progress to an Eclipse progress monitor. It also checks that a type error, or an
 * argument set missing a class path, a source or the object itself, makes runCompile return false
 * instead of throwing. Each test goes through args, which writes the sources, and then looks for
 * results under classes/ of the same root.
 */
package vellavex.commonresources.jcompiler;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class JCompilerTest {

	@TempDir
	Path dir;

	/**
	 * Writes the text as src/p/A.java and points both the build dir and the class path at the temp
	 * root. The tests then expect output under classes/ of that root, so the compiler finds src/
	 * and places classes/ relative to these settings.
	 */
	private JCompilerArgs args(String source) throws Exception {
		Files.createDirectories(dir.resolve("src/p"));
		Files.writeString(dir.resolve("src/p/A.java"), source);
		JCompilerArgs args = new JCompilerArgs();
		args.setBuildDir(dir.toString());
		args.setClassPath(dir.toString());
		return args;
	}

	@Test
	void sourceFolderIsCompiledWithProgress() throws Exception {
		// One-element arrays let the anonymous monitor record the reported work and the done call,
		// because its overrides can only capture effectively final locals.
		int[] worked = new int[1];
		boolean[] done = new boolean[1];
		NullProgressMonitor monitor = new NullProgressMonitor() {
			public void worked(int work) {
				worked[0] += work;
			}

			public void done() {
				done[0] = true;
			}
		};
		JCompiler compiler = new JCompiler(args("package p; public class A { int f() { return 1; } }"));
		assertTrue(compiler.runCompile(monitor));
		assertTrue(Files.exists(dir.resolve("classes/p/A.class")));
		assertTrue(worked[0] > 0);
		assertTrue(done[0]);
		// The last standard output holds the compiler's summary, and one source file gives one
		// class file.
		assertTrue(compiler.getLastStandardOutput().contains("1 .class file generated"));
	}

	@Test
	void chosenSourceFilesAreCompiled() throws Exception {
		JCompilerArgs args = args("package p; public class A { }");
		Files.writeString(dir.resolve("src/p/B.java"), "package p; public class B { }");
		// Setting the source file list narrows the compile to B.java, so A.java in the same folder
		// must produce no class file.
		args.setSrcFiles(List.of(dir.resolve("src/p/B.java").toFile()));
		args.setMaxErrs(5);
		// A null monitor is accepted here.
		assertTrue(new JCompiler(args).runCompile(null));
		assertTrue(Files.exists(dir.resolve("classes/p/B.class")));
		assertFalse(Files.exists(dir.resolve("classes/p/A.class")));
	}

	@Test
	void badSourcesAndMissingArgumentsFail() throws Exception {
		JCompiler compiler = new JCompiler(args("package p; public class A { int f() { return \"x\"; } }"));
		// A type error makes runCompile return false, and the compiler's message lands in the last
		// error output.
		assertFalse(compiler.runCompile(null));
		assertTrue(compiler.getLastErrorOutput().contains("Type mismatch"), compiler.getLastErrorOutput());

		// Missing class path, missing build dir and a null argument object all give false.
		JCompilerArgs noClassPath = new JCompilerArgs();
		noClassPath.setBuildDir(dir.toString());
		assertFalse(new JCompiler(noClassPath).runCompile(null));
		JCompilerArgs noSources = new JCompilerArgs();
		noSources.setClassPath(dir.toString());
		assertFalse(new JCompiler(noSources).runCompile(null));
		assertFalse(new JCompiler(null).runCompile(null));
	}
}
