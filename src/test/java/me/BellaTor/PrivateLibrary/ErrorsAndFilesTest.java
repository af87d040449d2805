/*
 * Tests ErrorsUtils and FileUtils on the server that ServerTest starts. An error with a Level is
 * expected in the root log, which logged captures. An error with a plain string prefix is expected
 * on the console instead. In both cases the true flag disables the plug-in that is passed. The
 * file test creates, writes, saves and reloads yml files in the caller's data folder, including a
 * subfolder and a File-based variant.
 */
package me.BellaTor.PrivateLibrary;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;

import me.BellaTor.PrivateLibrary.Exception.Errors.ErrorsUtils;
import me.BellaTor.PrivateLibrary.FileUtils.FileUtils;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Test;

public class ErrorsAndFilesTest extends ServerTest {
	
	@Test
	public void errorsGoToLoggerOrConsoleAndMayDisable() {
		logged.clear();
		ErrorsUtils.sendErrors(caller, Level.WARNING, "careful", false);
		// The CUSTOM_PREFIX message is expected neither in the log nor on the console, and the
		// caller stays enabled despite the true flag.
		ErrorsUtils.sendErrors(caller, Level.CUSTOM_PREFIX, "unseen", true);
		assertTrue(caller.isEnabled());
		// A string prefix sends "prefix message" to the console sender instead of the logger, and
		// the true flag disables the caller.
		ErrorsUtils.sendErrors(caller, "[Caller]", "broken", true);
		assertFalse(caller.isEnabled());
		ErrorsUtils.sendErrors(library, Level.SEVERE, "stop", true);
		assertFalse(library.isEnabled());
		assertEquals(Arrays.asList("WARNING careful", "SEVERE stop"), logged);
		assertEquals(Arrays.asList("[Caller] broken"), server.getConsoleSender().received);
	}
	
	@Test
	public void filesAreCreatedWrittenAndRead() {
		File data = caller.getDataFolder(), saves = new File(data, "saves"), other = new File(data, "other.yml");
		FileUtils.createFile(caller, "config.yml", false);
		FileConfiguration config = FileUtils.getCustomConfiguration(caller, "config.yml");
		// getMessage turns & colour codes into § codes, while the raw getString read at 222 keeps
		// the & form.
		assertEquals("§aHello §7world", FileUtils.getMessage(config, "greeting"));
		FileUtils.write(caller, "config.yml", "count.total", 3);
		FileUtils.saveFile(caller, "config.yml");
		// The value is read back from disk through the data folder's path, so it only appears if
		// saveFile has written the earlier write.
		assertEquals("3", FileUtils.getCustomConfiguration(caller, "config.yml", data.getPath()).getString("count.total"));
		assertEquals("&aHello &7world", FileUtils.getCustomConfiguration(caller, "config.yml", new File(data, "copy").getPath()).getString("greeting"));
		FileUtils.createSimpleFile(caller, "empty.yml", false);
		FileUtils.createFolder(caller, "saves");
		// The folder is created first, and this overload takes the folder path before the file
		// name.
		FileUtils.createSimpleFile(caller, saves.getPath(), "slot.yml", true, false);
		FileUtils.write(caller, "slot.yml", saves.getPath(), "owner", "Steve");
		FileUtils.write(caller, other, "a.b", "c");
		FileUtils.saveFile(caller, other);
		assertTrue(new File(data, "empty.yml").isFile());
		assertEquals("Steve", FileUtils.getCustomConfiguration(new File(saves, "slot.yml")).getString("owner"));
		assertEquals("c", FileUtils.getCustomConfiguration(other).getString("a.b"));
	}
}
