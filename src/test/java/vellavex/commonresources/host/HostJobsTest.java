/*
 * Boots the whole Equinox runtime once per class through HostLauncher in a new temporary folder.
 * Against it, the tests cover the plug-in's activator and log, classpath extensions, conversion
 * services, extension-point evaluation, workspace backups and licence access. Services are
 * registered through the framework's context and unregistered in finally blocks, so each test
 * leaves the registry as it found it. The framework is stopped after the last test.
 */
package vellavex.commonresources.host;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;
import org.osgi.framework.launch.Framework;

import com.solvalor.cm.CodeMeter;

import almeRel.CodeMeterAccess;
import vellavex.commonresources.CommonResourcesPlugin;
import vellavex.commonresources.classpathextension.ClasspathExtensionManager;
import vellavex.commonresources.classpathextension.IClasspathExtension;
import vellavex.commonresources.extensionpoint.AbstractExtensionPointEvaluator;
import vellavex.commonresources.extensionpoint.SimpleExtensionPointReader;
import vellavex.commonresources.io.CopyResourceWithRestoreOption;
import vellavex.commonresources.utils.ConversionProviderUtils;
import vellavex.commonresources.utils.IConversionUtil;
import vellavex.utilities.status.IResultStatus;
import vi.utilities.license.ICMAccess;

/**
 * The plug-in inside the real Eclipse runtime, booted once for all tests of this class.
 */
public class HostJobsTest {

	private static final String TEST_BUNDLE = "vellavex.commonresources.tests";

	private static Path folder;
	private static Framework framework;
	private static BundleContext context;

	@BeforeAll
	static void boot() throws Exception {
		folder = Files.createTempDirectory("vellavex-host-test");
		framework = HostLauncher.boot(folder);
		context = framework.getBundleContext();
	}

	@AfterAll
	static void shutdown() throws Exception {
		framework.stop();
		// Framework.stop returns before stopping is done, so this waits up to 10000 ms for it.
		framework.waitForStop(10000);
	}

	@Test
	void pluginStartsLogsAndStops() throws Exception {
		Bundle plugin = HostLauncher.plugin(framework);
		assertEquals(Bundle.ACTIVE, plugin.getState());
		assertSame(plugin, CommonResourcesPlugin.getDefault().getBundle());

		IStatus status = CommonResourcesPlugin.logStatus(IStatus.WARNING, 0, "the plug-in logs this", new Exception("cause"));
		assertEquals(CommonResourcesPlugin.PLUGIN_ID, status.getPlugin());
		Path log = folder.resolve("workspace/.metadata/.log");
		// The entry may reach the file after logStatus returns, so the loop polls up to 50 times
		// at 100 ms, five seconds in all, before the final assertion.
		for (int i = 0; i < 50 && !(Files.exists(log) && Files.readString(log).contains("the plug-in logs this")); i++) {
			Thread.sleep(100);
		}
		assertTrue(Files.readString(log).contains("the plug-in logs this"));

		// Restarting after the stop check leaves the plug-in active, with a new default instance,
		// for the tests that follow.
		plugin.stop();
		assertNull(CommonResourcesPlugin.getDefault());
		plugin.start();
		assertNotNull(CommonResourcesPlugin.getDefault());
	}

	@Test
	void classpathExtensionsCollectTheRegisteredBundles() throws Exception {
		IClasspathExtension extension = new IClasspathExtension() {
			public String getBundleID() {
				return "org.eclipse.core.runtime";
			}

			public String getBundleClass() {
				return "org.eclipse.core.runtime.Plugin";
			}
		};
		// Registering through the framework's context makes the extension a service that
		// ClasspathExtensionManager finds; the check after unregister shows it is not remembered.
		ServiceRegistration<IClasspathExtension> registration = context.registerService(IClasspathExtension.class,
				extension, (Dictionary<String, ?>) null);
		try {
			ClasspathExtensionManager manager = ClasspathExtensionManager.getInstance();
			assertTrue(manager.getAdditionalBundleIDsOfCPExtensions().contains("org.eclipse.core.runtime"));
			// The expected entry is the absolute file path of the jar or folder that Plugin was
			// loaded from.
			IPath jar = IPath.fromOSString(new File(org.eclipse.core.runtime.Plugin.class.getProtectionDomain()
					.getCodeSource().getLocation().toURI()).getAbsolutePath());
			assertTrue(manager.getAdditionalClasspaths().contains(jar), manager.getAdditionalClasspaths().toString());
		} finally {
			registration.unregister();
		}
		assertFalse(ClasspathExtensionManager.getInstance().getAdditionalBundleIDsOfCPExtensions()
				.contains("org.eclipse.core.runtime"));
	}

	/**
	 * Conversion service that accepts only the given source type to HTML and returns its fixed
	 * result for any input.
	 */
	private static IConversionUtil converter(String from, Object result) {
		return new IConversionUtil() {
			public boolean canConvertFromTo(Object value, String typeFrom, String typeTo) {
				return from.equals(typeFrom) && CONVERSION_HTML.equals(typeTo);
			}

			public Object convert(Object value) {
				return result;
			}
		};
	}

	@Test
	void conversionsAskTheRegisteredServices() {
		List<ServiceRegistration<IConversionUtil>> registrations = new ArrayList<>();
		// Two services accept rich text to HTML and one of them answers null; the conversion must
		// still end OK with the other's result.
		registrations.add(context.registerService(IConversionUtil.class,
				converter(IConversionUtil.CONVERSION_RICHTEXT, null), null));
		registrations.add(context.registerService(IConversionUtil.class,
				converter(IConversionUtil.CONVERSION_RICHTEXT, "<b>x</b>"), null));
		registrations.add(context.registerService(IConversionUtil.class, converter("OTHER", "other"), null));
		try {
			IResultStatus<Object> converted = ConversionProviderUtils.convert("x", IConversionUtil.CONVERSION_RICHTEXT,
					IConversionUtil.CONVERSION_HTML);
			assertEquals(IStatus.OK, converted.getSeverity());
			assertEquals("<b>x</b>", converted.getValue());

			// No service converts from UNKNOWN, which gives CANCEL with a null value rather than
			// an error. A null input also gives CANCEL, although matching services exist.
			IResultStatus<Object> none = ConversionProviderUtils.convert("x", "UNKNOWN", IConversionUtil.CONVERSION_HTML);
			assertEquals(IStatus.CANCEL, none.getSeverity());
			assertNull(none.getValue());
			assertEquals(IStatus.CANCEL, ConversionProviderUtils
					.convert(null, IConversionUtil.CONVERSION_RICHTEXT, IConversionUtil.CONVERSION_HTML).getSeverity());
		} finally {
			registrations.forEach(ServiceRegistration::unregister);
		}
	}

	/**
	 * Records the extensions the base class registers and releases, so the test can count each
	 * call.
	 */
	static class Evaluator extends AbstractExtensionPointEvaluator {
		final List<IExtension> registered = new ArrayList<>();
		final List<IExtension> released = new ArrayList<>();

		public void registerExtension(IExtension extension) {
			registered.add(extension);
		}

		public void releaseExtension(IExtension extension) {
			released.add(extension);
		}

		IStatus reEvaluate() {
			return reEvaluateExtensionPoint(TEST_BUNDLE, "testpoint");
		}
	}

	@Test
	void extensionPointsAreEvaluated() throws Exception {
		Evaluator evaluator = new Evaluator();
		assertTrue(evaluator.initialEvaluateExtensionPoint(TEST_BUNDLE, "testpoint").isOK());
		assertEquals(1, evaluator.registered.size());

		IConfigurationElement element = evaluator.registered.get(0).getConfigurationElements()[0];
		List<Object> deactivated = new ArrayList<>();
		// Creates the object from the element's class attribute. deactivated::add is the callback
		// for dropping it, which the re-evaluation below triggers exactly once, with this object.
		TestImplementor created = evaluator.createExecutableExtension(element, "class", TestImplementor.class,
				deactivated::add);
		assertNotNull(created);

		// Resource attributes resolve in the contributing bundle; an attribute the element lacks
		// gives null.
		URL file = evaluator.getResourceAttributeAsURLFromContributingPlugin(element, "file");
		assertEquals("contributed by the test bundle", new String(file.openStream().readAllBytes()).trim());
		assertNull(evaluator.getResourceAttributeAsURLFromContributingPlugin(element, "missing"));

		// Re-evaluation releases the registered extension, deactivates its object and registers it
		// again, giving one release and two registrations in all.
		assertTrue(evaluator.reEvaluate().isOK());
		assertEquals(List.of(created), deactivated);
		assertEquals(1, evaluator.released.size());
		assertEquals(2, evaluator.registered.size());

		List<Object> implementors = SimpleExtensionPointReader.getImplementorsByExtensionPoint(TEST_BUNDLE,
				"testpoint", "class");
		assertEquals(1, implementors.size());
		assertTrue(implementors.get(0) instanceof TestImplementor);

		// A missing point is a WARNING whose message names the full id: bundle and point joined by
		// a dot.
		IStatus missing = new Evaluator().initialEvaluateExtensionPoint(TEST_BUNDLE, "nopoint");
		assertEquals(IStatus.WARNING, missing.getSeverity());
		assertEquals("The extension point " + TEST_BUNDLE + ".nopoint does not exist.", missing.getMessage());
	}

	@Test
	void workspaceFileIsBackedUpAndRestored() throws Exception {
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("backup");
		project.create(null);
		project.open(null);
		IFile file = project.getFile("data.txt");
		file.create(new ByteArrayInputStream("old".getBytes(StandardCharsets.UTF_8)), true, null);

		// The backup is taken when the object is built: the content is changed without calling
		// copy, and restore still brings back "old".
		CopyResourceWithRestoreOption backup = new CopyResourceWithRestoreOption(file);
		file.setContents(new ByteArrayInputStream("new".getBytes(StandardCharsets.UTF_8)), IResource.FORCE, null);
		assertTrue(backup.restore());
		assertEquals("old", new String(file.getContents(true).readAllBytes(), StandardCharsets.UTF_8));

		File projectFolder = project.getLocation().toFile();
		// Exactly one backup, whose name starts with data.txt.backup, lies beside the file until
		// deleteBackup.
		assertEquals(1, projectFolder.list((dir, name) -> name.startsWith("data.txt.backup")).length);
		assertTrue(backup.deleteBackup());
		assertEquals(0, projectFolder.list((dir, name) -> name.startsWith("data.txt.backup")).length);
		// With the backup gone, copy throws a runtime exception instead of returning false.
		assertThrows(RuntimeException.class, backup::copy);
	}

	@Test
	void licenceAccessIsRefusedByTheStandIn() throws Exception {
		ICMAccess access = new CodeMeterAccess();
		// open is refused with the refusal error code, and encrypting a 16-byte block then fails
		// too.
		assertFalse(access.open(1, 2, 3, 4));
		assertEquals(CodeMeter.STANDIN_ACCESS_REFUSED, access.getLastErrorCode());
		assertFalse(access.encrypt(new byte[16], true));
		// the local folder that the platform gives for the plug-in bundle's root
		URL root = FileLocator.toFileURL(Platform.getBundle(CommonResourcesPlugin.PLUGIN_ID).getEntry("/"));
		assertEquals(new File(root.getPath()), access.getWibuLibPath());
		// The library path is an existing folder, since toFileURL gives a local copy of the bundle
		// root when the bundle is not unpacked.
		assertTrue(access.getWibuLibPath().isDirectory());
	}
}
