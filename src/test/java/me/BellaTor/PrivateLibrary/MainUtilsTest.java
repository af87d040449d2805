/*
 * Tests MainUtils on the server that ServerTest starts. It checks the startup banner in the
 * captured log, the TPS reading from LagUtils under fast and slowed ticking, the server version
 * and NMS class lookup, and the array and reflection helpers.
 */
package me.BellaTor.PrivateLibrary;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import me.BellaTor.PrivateLibrary.EntityUtils.PlayerUtils;
import net.minecraft.server.v1_8_R3.Packet;

import org.junit.Test;

public class MainUtilsTest extends ServerTest {
	
	@Test
	public void startLogsBannerAndChecksTps() {
		assertSame(library, MainUtils.getMainUtils());
		assertTrue(logged.contains("INFO Version: 1.0"));
		assertTrue(logged.contains("INFO Server version: " + server.getVersion()));
		// 150 ticks run with no pause, so the measured rate far exceeds 20, and getTPS clamps it
		// to 20.
		tick(150);
		assertEquals(20, library.getLag().getTPS(), 0);
	}
	
	@Test
	public void tpsFallsWhenTicksComeSlowly() throws InterruptedException {
		// The sleeps between the last five ticks stretch the time span of the recorded window, so
		// the expected rate falls under 15.
		tick(99);
		for(int i = 0; i < 5; i++) {
			tick(1);
			Thread.sleep(100);
		}
		double tps = library.getLag().getTPS();
		assertTrue("TPS " + tps, tps > 0 && tps < 15);
	}
	
	@Test
	public void serverFacts() {
		assertEquals("v1_8_R3", MainUtils.getServerVersion());
		assertSame(Packet.class, PlayerUtils.getNMSClass("Packet"));
		// An unknown class name gives null instead of an exception.
		assertNull(PlayerUtils.getNMSClass("NoSuchClass"));
	}
	
	@Test
	public void plainHelpers() {
		ArrayList<?> list = MainUtils.fromArrayToArrayList(new Object[] {"a", "b"});
		assertEquals(Arrays.asList("a", "b"), list);
		assertArrayEquals(new Object[] {"a", "b"}, MainUtils.fromArrayListToArray(new ArrayList<Object>(list)));
		// The private field lag of the given instance is set to null, and getLag then returns that
		// null.
		MainUtils.setPrivateField(MainUtils.class, library, "lag", null);
		assertNull(library.getLag());
	}
}
