/*
 * Animates one of eight characters as a frame index into a shared sprite set, and draws it. setAct
 * picks the start and end frames from one of four tables, chosen by bombedNum and sel2Cloth.
 * update() moves one frame per 0.05 s of frame time. At the end of a range it holds, replays a
 * tail or falls back to ACT_NORMAL1. The paint methods load the current frame into the static
 * SimpleGroups sg and draw it. paintBackTable also records the side that update() later uses for
 * particles. The first constructor creates binPic and sg once, and every instance shares them.
 */
package st;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.dralatec.animation.BinPic4Animation;
import com.dralatec.animation.SimpleGroup;
import com.dralatec.animation.SimpleGroups;
import com.dralatec.animation.SimpleSequences;
import com.dralatec.pub.Tools;

import st.data.Data;

public class Role {

	/**
	 * Each frame table below has this many rows, so valid ids run from 0 to 7.
	 */
	public static final int ROLE_NUM = 8;

	/**
	 * An act code picks columns act*2 and act*2+1 of a frame table. ACT_BOMB has no columns of its
	 * own: setAct looks it up as ACT_LOSE.
	 */
	public static final byte ACT_WAIT = 0;
	public static final byte ACT_WIN = 1;
	public static final byte ACT_LOSE = 2;
	public static final byte ACT_LURE = 3;
	public static final byte ACT_NORMAL1 = 4;
	public static final byte ACT_BOMB = 5;

	/**
	 * An id is the row index into the frame tables, LOSE_LOOP_FRAME, WIN_LOOP_FRAME and the Data
	 * arrays. Any value outside 0..7 makes setAct throw.
	 */
	public static final byte ID_HUOSIYAN = 0;
	public static final byte ID_YANGMI = 1;
	public static final byte ID_GANLULU = 2;
	public static final byte ID_LIUSHISHI = 3;
	public static final byte ID_LIUYAN = 4;
	public static final byte ID_QIWEI = 5;
	public static final byte ID_LIXIAOLU = 6;
	public static final byte ID_CANGJINGKONG = 7;

	private static BinPic4Animation binPic;

	public static SimpleSequences sequences;

	public static SimpleGroups sg;

	/**
	 * Set when ACT_NORMAL1 runs past its end frame. While it is set, update() holds the start
	 * frame until waitCount exceeds randWait. setAct clears it.
	 */
	private boolean waiting;

	private static final int[] SHAKE_SCREEN_FRAME = new int[] {
		};

	/**
	 * Indexed by id, this is how far back from endFrame the lose act jumps to replay its tail.
	 * Example: id 0 with FRAME_DATA loses over 29..59, so after a hold it replays 55..59.
	 */
	private static final int[] LOSE_LOOP_FRAME = new int[] {
			4,
			2,
			2,
			2,
			4,
			4,
			4,
			4
			};

	/**
	 * Indexed by id, this is the tail length for a looping win. Example: id 1 with FRAME_DATA wins
	 * over 566..588 and replays from 580.
	 */
	private static final int[] WIN_LOOP_FRAME = new int[] {
			2,
			8,
			8,
			2,
			6,
			2,
			4,
			4
			};

	// Start and end frame of each act (wait, win, lose, lure, normal), one row per role
	private static final int[][] FRAME_DATA = new int[][] {
			{ 0, 11, 12, 28, 29, 59, 60, 80, 81, 83 },
			{ 554, 565, 566, 588, 589, 605, 606, 622, 624, 626 },
			{ 167, 178, 179, 201, 202, 215, 216, 240, 241, 243 },
			{ 244, 255, 256, 278, 279, 299, 300, 321, 322, 324 },
			{ 325, 336, 337, 353, 354, 365, 366, 388, 389, 391 },
			{ 479, 490, 491, 512, 513, 528, 529, 550, 551, 553 },
			{ 392, 403, 404, 435, 436, 451, 452, 475, 476, 478 },
			{ 84, 95, 96, 121, 122, 140, 141, 163, 164, 166 },
	};

	/**
	 * Used by setAct when bombedNum > 1 and sel2Cloth is true. FRAME_DATA covers bombedNum > 1
	 * with sel2Cloth false.
	 */
	private static final int[][] FRAME_DATA_2 = new int[][] {
			{ 1881, 1892, 1893, 1909, 1910, 1940, 1941, 1961, 1962, 1964 },
			{ 2434, 2445, 2446, 2468, 2469, 2485, 2486, 2502, 2504, 2506 },
			{ 2048, 2059, 2060, 2082, 2083, 2096, 2097, 2120, 2121, 2123 },
			{ 2124, 2135, 2136, 2158, 2159, 2179, 2180, 2201, 2202, 2204 },
			{ 2205, 2216, 2217, 2233, 2234, 2245, 2246, 2268, 2269, 2271 },
			{ 2359, 2370, 2371, 2392, 2393, 2408, 2409, 2430, 2431, 2433 },
			{ 2272, 2283, 2284, 2315, 2316, 2331, 2332, 2355, 2356, 2358 },
			{ 1965, 1976, 1977, 2002, 2003, 2021, 2022, 2044, 2045, 2047 },
	};

	/**
	 * Used when bombedNum <= 1 and sel2Cloth is true.
	 */
	private static final int[][] FRAME_DATA_CLOTH_2 = new int[][] {
			{ 1254, 1265, 1266, 1282, 1283, 1313, 1314, 1334, 1335, 1337 },
			{ 1808, 1819, 1820, 1842, 1843, 1859, 1860, 1876, 1878, 1880 },
			{ 1421, 1432, 1433, 1455, 1456, 1469, 1470, 1494, 1495, 1497 },
			{ 1498, 1509, 1510, 1532, 1533, 1553, 1554, 1575, 1576, 1578 },
			{ 1579, 1590, 1591, 1607, 1608, 1619, 1620, 1642, 1643, 1645 },
			{ 1733, 1744, 1745, 1766, 1767, 1782, 1783, 1804, 1805, 1807 },
			{ 1646, 1657, 1658, 1689, 1690, 1705, 1706, 1729, 1730, 1732 },
			{ 1338, 1349, 1350, 1375, 1376, 1394, 1395, 1417, 1418, 1420 },
	};

	/**
	 * Used when bombedNum <= 1 and sel2Cloth is false, which is the state a new Role starts in.
	 * Example: id 0 in ACT_NORMAL1 reads columns 8 and 9, giving frames 708..710.
	 */
	private static final int[][] FRAME_DATA_CLOTH = new int[][] {
			{ 627, 638, 639, 655, 656, 686, 687, 707, 708, 710 },
			{ 1181, 1192, 1193, 1215, 1216, 1232, 1233, 1249, 1251, 1253 },
			{ 794, 805, 806, 828, 829, 842, 843, 867, 868, 870 },
			{ 871, 882, 883, 905, 906, 926, 927, 948, 949, 951 },
			{ 952, 963, 964, 980, 981, 992, 993, 1015, 1016, 1018 },
			{ 1106, 1117, 1118, 1139, 1140, 1155, 1156, 1177, 1178, 1180 },
			{ 1019, 1030, 1031, 1062, 1063, 1078, 1079, 1102, 1103, 1105 },
			{ 711, 722, 723, 748, 749, 767, 768, 790, 791, 793 },
	};

	/**
	 * X_OFF is the inset from the left edge, or from x = 800 on the right side. Y_BOTTOM is the
	 * baseline that the figure's height is measured up from.
	 */
	public static final int X_OFF = 205;
	public static final int Y_BOTTOM = 272;

	private byte act;

	private byte id;

	private boolean loop;

	private boolean showBombParticle;

	private int frame;

	private float count;

	private int startFrame;

	private int endFrame;

	public boolean hasBuy2Cloth;

	/**
	 * Only read by setAct, so a change shows from the next setAct call onward.
	 */
	public boolean sel2Cloth;

	/**
	 * Passed to sg.draw on every paint. It only switches frame tables at the next setAct.
	 */
	private int bombedNum;

	public boolean isActived;
    /**
     * waitCount counts 0.05 s ticks spent holding. resetWait refills randWait from
     * Tools.NextInt(20, 35) on every setAct.
     */
    private int waitCount;
    private int randWait;
    private boolean isLeft;
    /**
     * Counts down in seconds from 0.5, set by addBombedNum. It is only decremented inside
     * paintBackTable.
     */
    private float bombParticleDalay;
    private boolean bombParticleStart;

	/**
	 * The act = ACT_WIN assignment is replaced at once by setAct(ACT_NORMAL1). Only ids 0 and 1
	 * start with isActived true.
	 */
	public Role(byte id) {
		super();
		this.act = ACT_WIN;
		if (binPic == null) {
			binPic = new BinPic4AnimationImpl();
			// SimpleGroup gets the picture source before sg is built, so that sg can load frames
			// from it.
			SimpleGroup.init(binPic);
		}
		if (sg == null) {
			sg = new SimpleGroups("adata", 60);
		}
		
		this.id = id;
		this.frame = 0;
		this.count = 0;
		this.startFrame = 0;
		this.endFrame = 0;
		this.hasBuy2Cloth = false;
		this.sel2Cloth = false;
		this.isActived = false;

		setAct(ACT_NORMAL1);
		if(id <= 1) {
			isActived = true;
		}

	}

	/**
	 * 相对于左上角底部中心点做标记
	 */
	private int getOffX(boolean left) {
		// Worked through paintBackTable: left gives x = -157 + 205 + x0 = x0 + 48. Right gives x =
		// 800 - 483 - 205 + x0 = x0 + 112.
		return left ? 157 : (480 + 3);
	}

	private int getOffY() {
		return 0;
	}

	private int getStarFlyOffX(boolean left) {
		int x = 0;
		switch (id) {
		case ID_GANLULU:
			x = 500;
			break;
		case ID_HUOSIYAN:
			x = 470;
			break;
		case ID_YANGMI:
			x = 495;
			break;
		case ID_LIUSHISHI:
			x = 493;
			break;
		case ID_LIUYAN:
			x = 495;
			break;
		case ID_CANGJINGKONG:
			x = 505;
			break;
		case ID_QIWEI:
			x = 513;
			break;
		case ID_LIXIAOLU:
			x = 496;
			break;
		}
		// The left side is mirrored around 640. Example: ID_HUOSIYAN's 470 becomes 170. An id not
		// listed gives 0, which becomes 640 on the left.
		return left ? 640 - x : x;
	}

	private int getStarFlyOffY() {
		return 210;
	}

	private int getHeartFlyOffX(boolean left) {
		int x = 0;
		switch (id) {
		case ID_GANLULU:
			x = 500;
			break;
		case ID_HUOSIYAN:
			x = 470;
			break;
		case ID_YANGMI:
			x = 520;
			break;
		case ID_LIUSHISHI:
			x = 493;
			break;
		case ID_LIUYAN:
			x = 487;
			break;
		case ID_CANGJINGKONG:
			x = 505;
			break;
		case ID_QIWEI:
			x = 513;
			break;
		case ID_LIXIAOLU:
			x = 496;
			break;
		}
		return left ? 640 - x : x;
	}

	private int getHeartFlyOffY() {
		int y = 0;
		switch (id) {
		case ID_GANLULU:
			y = (62 - 1);
			break;
		case ID_HUOSIYAN:
			y = (61 - 1);
			break;
		case ID_YANGMI:
			y = (80 - 0);
			break;
		case ID_LIUSHISHI:
			y = (0 + 0);
			break;
		case ID_LIUYAN:
			y = (87 + 0);
			break;
		case ID_CANGJINGKONG:
			y = (60 + 0);
			break;
		case ID_QIWEI:
			y = (118 + 0);
			break;
		case ID_LIXIAOLU:
			y = (68 + 0);
			break;
		}
		return y;
	}

	/**
	 * ID_LIUSHISHI gets -1. paintBackTable then skips the heart, and update() never starts one for
	 * that id.
	 */
	private int getHeartFlyParticle(boolean left) {
		int style = 0;
		switch (id) {
		case ID_GANLULU:
			style = left ? D.PARTICLE_HEART_FLY_LEFT_L : D.PARTICLE_HEART_FLY_RIGHT_R;
			break;
		case ID_HUOSIYAN:
			style = left ? D.PARTICLE_HEART_FLY_LEFT_L : D.PARTICLE_HEART_FLY_RIGHT_R;
			break;
		case ID_YANGMI:
			style = left ? D.PARTICLE_HEART_FLY_LEFT_R : D.PARTICLE_HEART_FLY_RIGHT_L;
			break;
		case ID_LIUSHISHI:
			style = -1;
			break;
		case ID_LIUYAN:
			style = left ? D.PARTICLE_HEART_FLY_LEFT_L : D.PARTICLE_HEART_FLY_RIGHT_R;
			break;
		case ID_CANGJINGKONG:
			style = left ? D.PARTICLE_HEART_FLY_LEFT_L : D.PARTICLE_HEART_FLY_RIGHT_R;
			break;
		case ID_QIWEI:
			style = left ? D.PARTICLE_HEART_FLY_LEFT_R : D.PARTICLE_HEART_FLY_RIGHT_L;
			break;
		case ID_LIXIAOLU:
			style = left ? D.PARTICLE_HEART_FLY_LEFT_L : D.PARTICLE_HEART_FLY_RIGHT_R;
			break;
		}
		return style;
	}

	private int getStarFlyParticle(boolean left) {
		return left ? D.PARTICLE_STAR_FLY_L : D.PARTICLE_STAR_FLY_R;
	}

	/**
	 * isLeft is stored here and read by update() when it starts lure particles, so their side
	 * follows the most recent paint. The GL_ONE, GL_ONE blend stays set for everything drawn after
	 * this call. loadRawGroup must come before getHeight, because the height belongs to the loaded
	 * frame.
	 */
	public void paintBackTable(Graphics g, int x0, int y0, boolean left) {
		this.isLeft = left;
		Gdx.gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
		sg.loadRawGroup(frame);
		int x = left ? -getOffX(left) + X_OFF : 800 - getOffX(left) - X_OFF;
		x += x0;
		int y = y0 + Y_BOTTOM - sg.getHeight() + 150;
		y += getOffY();
		sg.draw(x, y, left ? 2 : 0, id,
				bombedNum, left);

		int frameX = getHeartFlyOffX(left);
		int frameY = getHeartFlyOffY();
		frameX += x;
		frameY += y;
		int particle = getHeartFlyParticle(left);
		if (particle != -1) {
			g.drawParticle(Res.getParticle(particle), frameX, frameY);
		}
		// 星星眼
		g.drawParticle(Res.getParticle(getStarFlyParticle(left)), x + getStarFlyOffX(left), y + getStarFlyOffY());
	
		// 灰烬
		if (showBombParticle) {
			// The ash particle waits 0.5 s of painted time, starts once, and is then drawn on
			// every paint until setBombedNum(<= 0) clears showBombParticle.
			bombParticleDalay -= Gdx.graphics.getDeltaTime();
			if(bombParticleDalay <= 0) {
				if(!bombParticleStart) {
					bombParticleStart = true;
					Res.getParticle(left ? D.PARTICLE_OPEN2_LEFT : D.PARTICLE_OPEN2_RIGHT).start();
				}
				g.drawParticle(Res.getParticle(left ? D.PARTICLE_OPEN2_LEFT : D.PARTICLE_OPEN2_RIGHT), left ? 0 + X_OFF + x0 : 800 - X_OFF + x0, y0 + Y_BOTTOM - sg.getHeight() / 2 + 100 + getOffY());
			}

		}
	}

	public void paintFrontTable(Graphics g, int x0, int y0, boolean left) {
		// Only ID_GANLULU in ACT_LOSE or ACT_BOMB has a front layer. It uses the same placement as
		// paintBackTable.
		if (id == ID_GANLULU && (act == ACT_LOSE || act == ACT_BOMB)) {
			this.isLeft = left;
			sg.loadRawGroup(frame);
			int x = left ? -getOffX(left) + X_OFF : 800 - getOffX(left) - X_OFF;
			x += x0;
			int y = y0 + Y_BOTTOM - sg.getHeight() + 150;
			y += getOffY();
			sg.drawFront(x, y, left ? 2 : 0, id,
					bombedNum, left);
		}
	}

	/**
	 * 美女主角面板
	 */
	public void paintMM(Graphics g, int x1, int y1, int a) {
		// Each call restarts ACT_NORMAL1, which also refills randWait. The panel therefore always
		// shows the act's first frame, placed with the left-side offset.
		setAct(ACT_NORMAL1);
		frame = startFrame;
		sg.loadRawGroup(frame);

		int x = x1 - getOffX(true);
		int y = y1 - sg.getHeight() + 150 + getOffY();

		sg.draw(x, y, 2, -1, a, id, 0,
				true);
		
	}

	/**
	 * Returns a per-id horizontal tweak, or 0 for ids not listed.
	 */
	public int getMMOffX() {
		int x = 0;
		switch (id) {
		case ID_GANLULU:
			x = -25;
			break;
		case ID_HUOSIYAN:
			x = -10;
			break;
		case ID_YANGMI:
			x = 0;
			break;
		case ID_LIUSHISHI:
			x = -15;
			break;
		case ID_LIUYAN:
			x = 5;
			break;
		case ID_CANGJINGKONG:
			x = 0;
			break;
		case ID_QIWEI:
			x = 15;
			break;
		case ID_LIXIAOLU:
			x = 0;
			break;
		}
		return x;

	}

	private void resetWait() {
		waitCount = 0;
		randWait = Tools.NextInt(20, 35);
	}
	
	/**
	 * Works as a fixed step: it leaves at once until 0.05 s has built up, then drops the
	 * remainder. It advances at most one frame per call, about 20 frames per second. Example: at
	 * roughly 0.0167 s per call it advances on every third call.
	 */
	public void update() {
		count += Gdx.graphics.getDeltaTime();
		if (count < 0.05f) {
			return;
		}
		count = 0;

		// Particle triggers are checked before frame++. So startFrame + 2 fires on the tick that
		// leaves frame start+2.
		if (act == ACT_LURE) {

			switch (id) {
			case ID_GANLULU:
				if (frame == startFrame + 2) {
					Res.getParticle(getStarFlyParticle(isLeft)).start();
				} else if (frame == startFrame + 15) {
					Res.getParticle(getHeartFlyParticle(isLeft)).start();
				}
				break;
			case ID_HUOSIYAN:
				if (frame == startFrame + 3) {
					Res.getParticle(getStarFlyParticle(isLeft)).start();
				} else if (frame == startFrame + 15) {
					Res.getParticle(getHeartFlyParticle(isLeft)).start();
				}
				break;
			case ID_YANGMI:
				if (frame == startFrame + 3) {
					Res.getParticle(getStarFlyParticle(isLeft)).start();
				} else if (frame == startFrame + 9) {
					Res.getParticle(getHeartFlyParticle(isLeft)).start();
				}
				break;
			case ID_LIUSHISHI:
				if (frame == startFrame + 2) {
					Res.getParticle(getStarFlyParticle(isLeft)).start();
				}
				break;
			case ID_LIUYAN:
				if (frame == startFrame + 3) {
					Res.getParticle(getStarFlyParticle(isLeft)).start();
				} else if (frame == startFrame + 10) {
					Res.getParticle(getHeartFlyParticle(isLeft)).start();
				}
				break;
			case ID_CANGJINGKONG:
				if (frame == startFrame + 1) {
					Res.getParticle(getStarFlyParticle(isLeft)).start();
				} else if (frame == startFrame + 12) {
					Res.getParticle(getHeartFlyParticle(isLeft)).start();
				}
				break;
			case ID_QIWEI:
				if (frame == startFrame + 2) {
					Res.getParticle(getStarFlyParticle(isLeft)).start();
				} else if (frame == startFrame + 10) {
					Res.getParticle(getHeartFlyParticle(isLeft)).start();
				}
				break;
			case ID_LIXIAOLU:
				if (frame == startFrame + 2) {
					Res.getParticle(getStarFlyParticle(isLeft)).start();
				} else if (frame == startFrame + 11) {
					Res.getParticle(getHeartFlyParticle(isLeft)).start();
				}
				break;

			}

		}

		frame++;
		// The current frame is now past its range, and what happens next depends on the act.
		if (frame > endFrame) {
			switch (act) {
			// Holds the last frame for randWait ticks, then goes back to ACT_NORMAL1.
			case ACT_WAIT:
				waitCount ++;
				if(waitCount > randWait) {
					setAct(ACT_NORMAL1);
				} else {
					frame = endFrame;
				}
				break;
			case ACT_WIN:
				// A looping win holds, then replays the WIN_LOOP_FRAME tail with a fresh hold.
				// Without loop it returns to normal at once.
				if (loop) {
					waitCount ++;
					if(waitCount > randWait) {
						frame = endFrame - WIN_LOOP_FRAME[id];
						resetWait();
					} else {
						frame = endFrame;
					}
				} else {
					setAct(ACT_NORMAL1);
				}
				break;
			case ACT_LOSE:
				// Lose never ends by itself. It keeps alternating a hold with a replay of its tail
				// until setAct is called.
				waitCount ++;
				if(waitCount > randWait) {
					frame = endFrame - LOSE_LOOP_FRAME[id];
					resetWait();
				} else {
					frame = endFrame;
				}
				break;
			case ACT_LURE:
				setAct(ACT_NORMAL1);
				break;
			case ACT_NORMAL1:
				waiting = true;
				break;
			case ACT_BOMB:
				// Bomb plays the lose frames but, unlike lose, returns to normal when they finish.
				setAct(ACT_NORMAL1);
				break;
			}

		}
		// 呼吸
		if (act == ACT_NORMAL1 && waiting) {
			waitCount ++;
			if(waitCount > randWait) {
				setAct(ACT_NORMAL1);
			} else {
				frame = startFrame;
			}
		}
	}

	public boolean canActived() {
		// Compares the player's money with Data.rolerequest for this id.
		if (GameMain.getPlayerMoney() >= getRequestMinMoney(id)) {
			return true;
		}

		return false;
	}

	public static int getRequestMinMoney(int id) {
		return Data.rolerequest[id];
	}

	public static String getName(int id) {
		return Data.rolename[id];
	}

	public int get2ClothPrice() {
		return Data.roleprice[id];
	}

	public void setAct(byte act, boolean loop) {
		this.waiting = false;
		this.loop = loop;
		this.act = act;
		count = 0;
		// this.act keeps ACT_BOMB, so update() and paintFrontTable can tell bomb from lose. Only
		// the local copy is remapped for the table lookup.
		act = act == Role.ACT_BOMB ? Role.ACT_LOSE : act;
		// Which table is chosen depends on bombedNum > 1 and sel2Cloth. Example: bombedNum 2 with
		// sel2Cloth true picks FRAME_DATA_2.
		startFrame = bombedNum > 1 ? (sel2Cloth ? FRAME_DATA_2[id][act * 2]
				: FRAME_DATA[id][act * 2])
				: (sel2Cloth ? FRAME_DATA_CLOTH_2[id][act * 2]
						: FRAME_DATA_CLOTH[id][act * 2]);
		endFrame = bombedNum > 1 ? (sel2Cloth ? FRAME_DATA_2[id][act * 2 + 1]
				: FRAME_DATA[id][act * 2 + 1])
				: (sel2Cloth ? FRAME_DATA_CLOTH_2[id][act * 2 + 1]
						: FRAME_DATA_CLOTH[id][act * 2 + 1]);
		frame = startFrame;
		// Every act change starts with a fresh hold counter.
		resetWait();
	}

	public void setAct(byte act) {
		setAct(act, false);
	}

	public int getBombedNum() {
		return bombedNum;
	}

	public void setBombedNum(int bombedNum) {
		this.bombedNum = bombedNum;
		// Clearing to zero or below stops the ash particle and lets addBombedNum start it again
		// later.
		if (bombedNum <= 0) {
			this.showBombParticle = false;
			this.bombParticleStart = false;
		}
	}

	public void addBombedNum(int num) {
		this.bombedNum += num;
		// Arms the ash particle: paintBackTable starts it after 0.5 s.
		this.showBombParticle = true;
		this.bombParticleDalay = 0.5f;
		this.bombParticleStart = false;
	}

	public byte getAct() {
		return act;
	}

	public byte getID() {
		return id;
	}

	public String getDlg(int act) {
		// Acts other than wait, win, bomb and lose return an empty string.
		String dlg = "";
		int rand = Tools.NextInt(0, 2);
		switch(act) {
		case ACT_WAIT:
			// Each Data dialogue array holds three lines per id, and this picks id*3 + rand.
			dlg = Data.dlgwait[id * 3 + rand];
			break;
		case ACT_WIN:
			dlg = Data.dlgwin[id * 3 + rand];
			break;
		case ACT_BOMB:
			dlg = Data.dlgbomb[id * 3 + rand];
			break;
		case ACT_LOSE:
			dlg = Data.dlglose[id * 3 + rand];
			break;
		}
		return dlg;
	}
}
