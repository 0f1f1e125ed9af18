package st;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ParabolaTest {

	/** Thrown up from (100, 430) as U throws its gifts: it climbs, then gravity brings it down. */
	@Test
	public void risesThenFallsWithIntPositions() {
		// The parabola starts at (100, 430) with 1.5 per update across and 5 per update upward
		// (screen y grows downward).
		Parabola p = new Parabola(100, 430, 1.5f, -5.0f);
		p.update();
		assertEquals(101, p.getX()); // 101.5 kept as int
		// 430 - 5 = 425.
		assertEquals(425, p.getY());
		p.update();
		// 101.5 + 1.5 = 103, not 102: x is kept unrounded between updates, and only getX
		// truncates.
		assertEquals(103, p.getX());

		int top = p.getY();
		for (int i = 0; i < 20; i++) {
			p.update();
			top = Math.min(top, p.getY());
		}
		assertTrue("goes on up for a while", top < 400);
		for (int i = 0; i < 100; i++)
			p.update();
		assertTrue("then falls back below its start", p.getY() > 430);
	}
}
