/*
 * Builds every asset from code: main loads the bundled font into baseFont, then writes the text
 * bin, the animation bin, one picture bin per entry of pictures(), and finally the loose image,
 * particle and spine files. Pictures are held as Pic records (a size plus a Painter lambda) and
 * are only rasterised to PNG bytes when png is called, so baseFont must be set before any Pic is
 * painted. The text, animation and picture bins are all written by writeBin in one layout: a
 * header, an offset table, then the entries end to end. The --chars path returns before the font
 * is loaded and only prints a Java string literal of the characters found in the tables and in
 * source string literals.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.font.GlyphVector;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

/**
 * Builds the game's assets from the text tables in tools/txt and from placeholder pictures drawn
 * here: every bin in src/main/assets/bin (layout of com.dralatec.bin.Bin, random shift 0),
 * img/00.png, img/logores/0.png, particle/* and spine/effect_broken.*.
 *
 * Run from the project root: java tools/Pack.java
 * With --chars it only prints the characters of the text tables and of the string literals in
 * src/main/java, for st.FontStrings.
 *
 * Text tables: tools/txt/N-name.txt is txt entry N, one line per table row. Entry 11 holds lines
 * "id=text"; the bin gets the first 79 ids, then the 80 texts, as st.data.Data.loadStrings reads.
 * Entries without a file are empty tables.
 *
 * Sounds and music are made by tools/sounds.sh; the font is a copy of WenQuanYi Micro Hei.
 */
public class Pack {

	/**
	 * Relative paths resolve against the working directory, so both the input tables and every
	 * output location move if the tool is started anywhere but the project root.
	 */
	static final File ASSETS = new File("src/main/assets");
	static final File TXT = new File("tools/txt");

	/**
	 * Written as the first byte of a bin by writeBin: pictures use 0, the text bin 3 and the
	 * animation bin 5.
	 */
	static final int TYPE_PIC = 0, TYPE_DATA = 3, TYPE_DATA_FULLCACHE = 5;

	// placeholder colours
	static final int NAVY = 0x1a2a4a, BG = 0x243458, PANEL = 0x3c2f6b, ORANGE = 0xe8891c,
			GREEN = 0x2e9e4a, RED = 0xc8343a, BLUE = 0x2f6fd0, GOLD = 0xe0b020, PINK = 0xe05a9a,
			CYAN = 0x30b8c8, GRAY = 0x808080, WHITE = 0xffffff, BROWN = 0x8a5a2a,
			PURPLE = 0x6a3aa0, YELLOW = 0xffe066, TEAL = 0x30a0a0, DARK = 0x303030,
			LIGHT = 0xfff4d0;

	/**
	 * Base colour per role index 0..7; rolePictures lightens or darkens it per outfit state, and
	 * uiPictures reuses entries 2..7 for the role heads.
	 */
	static final int[] ROLE_COLOR = { 0xe05050, 0xe89040, 0xd0b030, 0x50b050, 0x40b0b0,
			0x4070e0, 0x9050d0, 0xe060a0 };

	/**
	 * Set once in main and read by label for every size it derives; painting any labelled Pic
	 * before main has loaded it fails on the null font.
	 */
	static Font baseFont;

	/**
	 * The order of the writers after the font load does not matter to each other, but all of them
	 * draw through label and need baseFont.
	 */
	public static void main(String[] args) throws Exception {
		// Checked before the font load, so listing characters works even when the font file is
		// absent.
		if (args.length > 0 && args[0].equals("--chars")) {
			System.out.println(javaLiteral(chars()));
			return;
		}
		// createFonts can return several faces from one file; only the first is used.
		baseFont = Font.createFonts(new File(ASSETS, "font/yahei_1.ttf"))[0];
		// Only the bin folder is made here; writeImages, writeParticles and writeSpine each create
		// their own folder.
		new File(ASSETS, "bin").mkdirs();
		writeTxt();
		writeAdata();
		// pictures() returns a TreeMap, so bins are written in key order; each array position
		// becomes the entry index the game loads, so inserting a picture shifts every later index.
		for (Map.Entry<String, Pic[]> e : pictures().entrySet()) {
			List<byte[]> entries = new ArrayList<>();
			for (Pic p : e.getValue()) {
				// Rasterising happens here, one PNG per Pic, in array order.
				entries.add(png(p));
			}
			writeBin(e.getKey(), TYPE_PIC, entries);
		}
		writeImages();
		writeParticles();
		writeSpine();
	}

	// ------------------------------------------------------------------ bins

	/**
	 * type byte, random byte 0, u16 entry count + 1, s32 offsets (the last one is the end), data.
	 */
	static void writeBin(String name, int type, List<byte[]> entries) throws IOException {
		// Builds the whole file in memory and writes it once at the end.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bos);
		out.writeByte(type);
		out.writeByte(0);
		// The count is one more than the entries because the offset table also holds the end
		// offset. Example: entries of 10 and 20 bytes give count 3, offsets 0, 10, 30, a 16-byte
		// header, then 30 data bytes.
		out.writeShort(entries.size() + 1);
		// Offsets are relative to the start of the data, not of the file, and each is the running
		// sum of the lengths before it.
		int off = 0;
		out.writeInt(off);
		for (byte[] b : entries) {
			off += b.length;
			out.writeInt(off);
		}
		for (byte[] b : entries) {
			out.write(b);
		}
		// Files.write replaces an existing bin completely.
		Files.write(new File(ASSETS, "bin/" + name).toPath(), bos.toByteArray());
	}

	/** u16 line count, u16 UTF-16 length per line, s32 byte count, UTF-8 text (TextUtil.load). */
	static byte[] textEntry(List<String> lines) throws IOException {
		// Layout is u16 line count, one u16 length per line, an s32 byte count, then all lines
		// joined with no separator.
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bos);
		StringBuilder all = new StringBuilder();
		out.writeShort(lines.size());
		for (String s : lines) {
			// The length is the UTF-16 char count of the line, not its UTF-8 byte count, so the
			// reader must cut the decoded text by chars; a line of three CJK chars stores 3 here
			// but 9 bytes in the blob.
			out.writeShort(s.length());
			all.append(s);
		}
		// The limit applies to the joined text of all lines together; the header is already
		// written when it throws, but nothing reaches disk because the exception leaves writeTxt
		// before writeBin.
		if (all.length() > Short.MAX_VALUE) {
			throw new IllegalStateException("text entry longer than 32767 chars");
		}
		// One UTF-8 blob for all lines; line boundaries exist only in the lengths written above.
		byte[] utf8 = all.toString().getBytes(StandardCharsets.UTF_8);
		// Byte count, not char count, so the reader knows how much to read before decoding.
		out.writeInt(utf8.length);
		out.write(utf8);
		return bos.toByteArray();
	}

	/**
	 * Always writes exactly 12 entries, numbered 0..11, whatever files exist.
	 */
	static void writeTxt() throws IOException {
		List<byte[]> entries = new ArrayList<>();
		// An entry with no file stays an empty list, which textEntry writes as a 6-byte entry:
		// line count 0 and byte count 0.
		for (int n = 0; n <= 11; n++) {
			List<String> lines = new ArrayList<>();
			File f = txtFile(n);
			if (f != null) {
				// The whole file is read as UTF-8, one list element per line.
				lines = Files.readAllLines(f.toPath(), StandardCharsets.UTF_8);
				// Trailing empty lines are dropped so a final newline or blank tail adds no rows;
				// empty lines in the middle stay as empty rows.
				while (!lines.isEmpty() && lines.get(lines.size() - 1).isEmpty()) {
					lines.remove(lines.size() - 1);
				}
			}
			// Entry 11 is reshaped from id=text lines into ids followed by texts.
			if (n == 11) {
				List<String> ids = new ArrayList<>(), texts = new ArrayList<>();
				for (String line : lines) {
					// Splits at the first '=', so a text may itself contain '='; a line with no
					// '=' gives -1 and substring throws.
					int eq = line.indexOf('=');
					ids.add(line.substring(0, eq));
					texts.add(line.substring(eq + 1));
				}
				// Checked on the texts list, which has one element per line, so the file must have
				// exactly 80 non-trailing lines.
				if (texts.size() != 80) {
					throw new IllegalStateException("strings table needs 80 lines");
				}
				// Only the first 79 ids are kept, so the entry holds 159 rows: ids 0..78 at rows
				// 0..78, then the 80 texts at rows 79..158.
				lines = new ArrayList<>(ids.subList(0, 79));
				lines.addAll(texts);
			}
			entries.add(textEntry(lines));
		}
		writeBin("txt", TYPE_DATA, entries);
	}

	/**
	 * Finds the table file for entry n by its number prefix, or null when none exists.
	 */
	static File txtFile(int n) {
		// The '-' in the prefix keeps entry 1 from matching 11-name.txt, since "11-" does not
		// start with "1-".
		File[] fs = TXT.listFiles((d, name) -> name.startsWith(n + "-") && name.endsWith(".txt"));
		// A missing directory gives null from listFiles and an absent entry gives an empty array;
		// both become null. When several files share a prefix, listFiles' order decides which one
		// is used.
		return fs == null || fs.length == 0 ? null : fs[0];
	}

	// ------------------------------------------------------------------ role animation

	// st.Role frame tables: start and end frame of wait, win, lose, lure, normal per role.
	static final int[][] FRAME_DATA_CLOTH = { { 627, 638, 639, 655, 656, 686, 687, 707, 708, 710 },
			{ 1181, 1192, 1193, 1215, 1216, 1232, 1233, 1249, 1251, 1253 },
			{ 794, 805, 806, 828, 829, 842, 843, 867, 868, 870 },
			{ 871, 882, 883, 905, 906, 926, 927, 948, 949, 951 },
			{ 952, 963, 964, 980, 981, 992, 993, 1015, 1016, 1018 },
			{ 1106, 1117, 1118, 1139, 1140, 1155, 1156, 1177, 1178, 1180 },
			{ 1019, 1030, 1031, 1062, 1063, 1078, 1079, 1102, 1103, 1105 },
			{ 711, 722, 723, 748, 749, 767, 768, 790, 791, 793 } };
	/**
	 * Same layout as FRAME_DATA_CLOTH: eight rows, one per role, each holding five inclusive
	 * start/end pairs in ACT_NAME order.
	 */
	static final int[][] FRAME_DATA_CLOTH_2 = { { 1254, 1265, 1266, 1282, 1283, 1313, 1314, 1334, 1335, 1337 },
			{ 1808, 1819, 1820, 1842, 1843, 1859, 1860, 1876, 1878, 1880 },
			{ 1421, 1432, 1433, 1455, 1456, 1469, 1470, 1494, 1495, 1497 },
			{ 1498, 1509, 1510, 1532, 1533, 1553, 1554, 1575, 1576, 1578 },
			{ 1579, 1590, 1591, 1607, 1608, 1619, 1620, 1642, 1643, 1645 },
			{ 1733, 1744, 1745, 1766, 1767, 1782, 1783, 1804, 1805, 1807 },
			{ 1646, 1657, 1658, 1689, 1690, 1705, 1706, 1729, 1730, 1732 },
			{ 1338, 1349, 1350, 1375, 1376, 1394, 1395, 1417, 1418, 1420 } };
	/**
	 * Ranges here and in the two cloth tables leave single frames uncovered, such as 82..83 being
	 * covered but 624 starting after 622 in row 1; writeAdata fills such holes.
	 */
	static final int[][] FRAME_DATA = { { 0, 11, 12, 28, 29, 59, 60, 80, 81, 83 },
			{ 554, 565, 566, 588, 589, 605, 606, 622, 624, 626 },
			{ 167, 178, 179, 201, 202, 215, 216, 240, 241, 243 },
			{ 244, 255, 256, 278, 279, 299, 300, 321, 322, 324 },
			{ 325, 336, 337, 353, 354, 365, 366, 388, 389, 391 },
			{ 479, 490, 491, 512, 513, 528, 529, 550, 551, 553 },
			{ 392, 403, 404, 435, 436, 451, 452, 475, 476, 478 },
			{ 84, 95, 96, 121, 122, 140, 141, 163, 164, 166 } };
	/**
	 * Holds the highest frame number of all four tables, 2506, which sets the record count in
	 * writeAdata.
	 */
	static final int[][] FRAME_DATA_2 = { { 1881, 1892, 1893, 1909, 1910, 1940, 1941, 1961, 1962, 1964 },
			{ 2434, 2445, 2446, 2468, 2469, 2485, 2486, 2502, 2504, 2506 },
			{ 2048, 2059, 2060, 2082, 2083, 2096, 2097, 2120, 2121, 2123 },
			{ 2124, 2135, 2136, 2158, 2159, 2179, 2180, 2201, 2202, 2204 },
			{ 2205, 2216, 2217, 2233, 2234, 2245, 2246, 2268, 2269, 2271 },
			{ 2359, 2370, 2371, 2392, 2393, 2408, 2409, 2430, 2431, 2433 },
			{ 2272, 2283, 2284, 2315, 2316, 2331, 2332, 2355, 2356, 2358 },
			{ 1965, 1976, 1977, 2002, 2003, 2021, 2022, 2044, 2045, 2047 } };
	/** outfit states: first outfit, second outfit, bombed first, bombed second */
	static final int[][][] ROLE_TABLES = { FRAME_DATA_CLOTH, FRAME_DATA_CLOTH_2, FRAME_DATA, FRAME_DATA_2 };
	/**
	 * Order must match the act index a in the frame tables, since rolePictures and writeAdata both
	 * use s * 5 + a as the picture index.
	 */
	static final String[] ACT_NAME = { "等待", "赢", "输", "撒娇", "常态" };
	static final String[] STATE_NAME = { "", "换装", "被炸", "换装被炸" };
	/**
	 * GROUP_W and GROUP_H are the size stored in every record, ROLE_W and ROLE_H the size of each
	 * role picture, and ROLE_X the x of the single piece.
	 */
	static final int GROUP_W = 640, GROUP_H = 334, ROLE_W = 180, ROLE_H = 330, ROLE_X = 440;

	/**
	 * One group record per frame (SimpleGroup.load): u8 piece count, u16 width, u16 height, s16
	 * offset x, s16 offset y; per piece u16 picture (index in rpN), u8 bin (N = role), s16 x, s16 y.
	 */
	static void writeAdata() throws IOException {
		// frames is one past the highest frame number in any table; with 2506 as the maximum, 2507
		// records are written.
		int frames = 0;
		for (int[][] t : ROLE_TABLES) {
			for (int[] row : t) {
				for (int v : row) {
					frames = Math.max(frames, v + 1);
				}
			}
		}
		// role -1 marks a frame no act range covers; pic and step start at 0.
		int[] role = new int[frames], pic = new int[frames], step = new int[frames];
		java.util.Arrays.fill(role, -1);
		// Tables are walked in ROLE_TABLES order, so a frame listed in two ranges keeps the values
		// of the later one.
		for (int s = 0; s < ROLE_TABLES.length; s++) {
			for (int r = 0; r < 8; r++) {
				for (int a = 0; a < 5; a++) {
					int start = ROLE_TABLES[s][r][a * 2], end = ROLE_TABLES[s][r][a * 2 + 1];
					for (int f = start; f <= end; f++) {
						role[f] = r;
						// s * 5 + a picks the picture in bin rpN laid out by rolePictures: state
						// block of five, then act.
						pic[f] = s * 5 + a;
						// step is the frame's position within its act, used only for the bob
						// offset below.
						step[f] = f - start;
					}
				}
			}
		}
		List<byte[]> records = new ArrayList<>();
		for (int f = 0; f < frames; f++) {
			// Holes between ranges, such as frame 1250 between 1249 and 1251 in FRAME_DATA_CLOTH
			// row 1, repeat the role and picture of the frame before; their step stays 0.
			if (role[f] < 0) {
				// a frame between two acts: repeat the frame before it
				role[f] = f > 0 ? role[f - 1] : 0;
				// A hole at frame 0 has no predecessor, so it falls back to role 0 and picture 4,
				// the first-outfit normal act.
				pic[f] = f > 0 ? pic[f - 1] : 4;
			}
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bos);
			// Each record holds exactly one piece, so the header and piece fields follow directly.
			out.writeByte(1);
			out.writeShort(GROUP_W);
			out.writeShort(GROUP_H);
			// Group offset x and y are both 0.
			out.writeShort(0);
			out.writeShort(0);
			// Picture index within bin rpN, where N is the role written next.
			out.writeShort(pic[f]);
			out.writeByte(role[f]);
			out.writeShort(ROLE_X);
			// The y offset alternates every two steps: steps 0 and 1 give 0, steps 2 and 3 give 4,
			// so the role bobs by 4 pixels through each act.
			out.writeShort(step[f] % 4 < 2 ? 0 : 4);
			records.add(bos.toByteArray());
		}
		// Records are written in frame order, so record f is frame f.
		writeBin("adata", TYPE_DATA_FULLCACHE, records);
	}

	/**
	 * Returns 20 pictures per role: four outfit states of five acts each, indexed s * 5 + a.
	 */
	static Pic[] rolePictures(int r) {
		Pic[] p = new Pic[20];
		for (int s = 0; s < 4; s++) {
			int c = ROLE_COLOR[r];
			// States 1 and 3 move 35% toward white and states 2 and 3 then move 35% toward black.
			// For role 0, 0xe05050 becomes 0xea8d8d in state 1 and 0x985b5b in state 3.
			if (s == 1 || s == 3) {
				c = mix(c, WHITE, 0.35);
			}
			if (s >= 2) {
				c = mix(c, 0x000000, 0.35);
			}
			for (int a = 0; a < 5; a++) {
				// The act name is the first line and the state name a second line; state 0 has an
				// empty name, so its labels have one line.
				String label = ACT_NAME[a] + (STATE_NAME[s].isEmpty() ? "" : "\n" + STATE_NAME[s]);
				p[s * 5 + a] = shape(ROLE_W, ROLE_H, 'R', c, label);
			}
		}
		return p;
	}

	// ------------------------------------------------------------------ pictures

	static Map<String, Pic[]> pictures() {
		// Keys become bin file names under bin/, and each array position is the entry index the
		// game loads, so entries must not be reordered.
		Map<String, Pic[]> m = new TreeMap<>();
		// tiny() entries elsewhere in these arrays keep an unused index filled so later pictures
		// stay at their positions.
		m.put("load", new Pic[] {
				shape(10, 10, 'O', WHITE, null), // 0 loading dot
				shape(200, 200, 'O', PINK, "载入中"), // 1 loading picture
				text(197, 30, WHITE, "正 在 加 载 …"), // 2 strip lifted slice by slice
		});
		m.put("uibg", new Pic[] {
				shape(800, 480, 'B', BG, null), // 0 background
				shape(800, 480, 'B', PANEL, "激活游戏\n点击下方购买"), // 1..5 pay screen by VIP
				shape(800, 480, 'B', PANEL, "VIP1 礼包"), shape(800, 480, 'B', PANEL, "VIP2 礼包"),
				shape(800, 480, 'B', PANEL, "VIP3 礼包"), shape(800, 480, 'B', PANEL, "VIP4 礼包"),
				shape(800, 480, 'B', PANEL, "解锁全部美女和服装"), // 6
				shape(800, 480, 'B', PANEL, "VIP1 礼包"), shape(800, 480, 'B', PANEL, "VIP2 礼包"), // 7..10
				shape(800, 480, 'B', PANEL, "VIP3 礼包"), shape(800, 480, 'B', PANEL, "VIP4 礼包"), });
		// Entry 0 is an empty placeholder; the buy buttons start at index 1.
		m.put("pay", new Pic[] { tiny(), shape(200, 70, 'R', GREEN, "购买"), // 1 buy
				shape(200, 70, 'R', ORANGE, "立即购买"), // 2 buy (package)
				text(16, 24, YELLOW, "¥"), // 3 currency sign before the price
		});
		m.put("playbg", new Pic[] { shape(800, 480, 'B', 0x1f5e3a, null), // 0..2 table themes
				shape(800, 480, 'B', 0x1f3f6e, null), shape(800, 480, 'B', 0x6e1f3f, null),
				shape(480, 250, 'R', NAVY, "牌型（从小到大）\n单张 对子 三张 三带一 三带二\n顺子 连对 飞机 四带二\n炸弹 王炸"),
				shape(800, 180, 'B', 0x5a3a1a, null), // 4 table front
		});
		m.put("pai", paiPictures());
		// Colours with eight hex digits carry alpha, so these shapes are drawn translucent and get
		// white labels from shape.
		m.put("effect", new Pic[] { shape(220, 160, 'O', 0xa0fff0a0, null), // 0 light half
				shape(200, 120, 'O', 0xa0ffd040, null), // 1 burst
				shape(200, 100, 'O', 0xa0ffe080, null), // 2 level-up half
				shape(100, 100, 'O', DARK, "炸弹"), // 3 bomb
				tiny(), shape(300, 100, 'R', BLUE, "飞机"), // 5 plane
				shape(100, 160, 'R', RED, "火箭"), // 6 rocket
				shape(80, 168, 'O', 0xff8020, "火"), // 7 flame
				text(120, 80, YELLOW, "×2"), // 8 multiplier
				shape(160, 80, 'R', 0x70a0f0, "飞机"), // 9 second plane
				tiny(), shape(800, 100, 'B', 0xa07fd07f, null), // 11 spring band
				shape(200, 480, 'B', 0xa0a0e0a0, null), // 12 spring side
				tiny(), shape(120, 80, 'R', RED, "车头"), // 14 train head
				shape(100, 80, 'R', GOLD, "车厢"), // 15 train car
				shape(200, 150, 'O', 0x80ffffff, null), // 16 white corner
				text(240, 100, YELLOW, "炸弹"), text(240, 100, YELLOW, "春天"), // 17, 18
				text(240, 100, YELLOW, "顺子"), text(240, 100, YELLOW, "王炸"), // 19, 20
				text(240, 100, YELLOW, "飞机"), text(240, 100, YELLOW, "超级炸弹"), // 21, 22
		});
		m.put("card", new Pic[] { shape(400, 140, 'R', PANEL, null), // 0 panel half
				shape(100, 128, 'R', DARK, "炸弹卡"), shape(100, 128, 'R', BLUE, "保险卡"),
				shape(100, 128, 'R', TEAL, "飞机卡"), shape(100, 128, 'R', RED, "翻倍卡"),
				shape(100, 128, 'R', ORANGE, "火箭卡"), shape(100, 128, 'R', PURPLE, "潘多拉卡"),
				shape(100, 128, 'R', 0x4a8a4a, "专业券"), shape(100, 128, 'R', 0x3a6aaa, "高手券"),
				shape(100, 128, 'R', 0x8a4aaa, "至尊券"), shape(100, 128, 'R', 0xaa7a2a, "帝王券"),
				shape(100, 128, 'R', GOLD, "宝箱钥匙"), // 11
				shape(100, 128, 'R', GRAY, "未解锁"), // 12 locked card
				shape(260, 64, 'R', 0x5a2a7a, null), // 13 tip bubble
		});
		m.put("arch", new Pic[] { tiny(), shape(300, 20, 'B', GREEN, null), // 1 progress bar
				tiny(), tiny(), shape(90, 90, 'O', DARK, "炸弹"), shape(90, 90, 'O', RED, "王炸"),
				shape(90, 90, 'O', BLUE, "飞机"), shape(90, 90, 'O', TEAL, "顺子"),
				shape(90, 90, 'O', PURPLE, "连对"), shape(90, 90, 'O', GREEN, "胜利"),
				shape(90, 90, 'O', ORANGE, "连胜"), shape(90, 90, 'O', GOLD, "财富"), // 4..11
				shape(24, 24, 'O', YELLOW, null), // 12 lit star
				shape(24, 24, 'O', GRAY, null), // 13 dim star
		});
		// rows with two backgrounds and empty labels yields a 480 by 68 picture: a purple row over
		// a green row, no text.
		m.put("daily", new Pic[] { shape(470, 12, 'B', CYAN, null), // 0 liveness bar
				text(90, 26, WHITE, "活跃度"), // 1
				rows(480, 34, WHITE, new int[] { PURPLE, GREEN }, "", ""), // 2 task row: open / done
				shape(64, 60, 'R', 0x8a6a3a, "20"), shape(64, 60, 'R', 0x8a6a3a, "40"), // 3..7 boxes
				shape(64, 60, 'R', 0xaa7a2a, "60"), shape(64, 60, 'R', 0xca8a1a, "80"),
				shape(64, 60, 'R', GOLD, "100"), shape(24, 24, 'O', GRAY, null), // 8 open mark
				text(120, 26, WHITE, "活跃度奖励"), // 9
				shape(24, 24, 'O', GREEN, "✓"), // 10 done mark
				tiny(), shape(490, 20, 'B', DARK, null), // 12 bar background
		});
		m.put("holiday", new Pic[] { rows(480, 90, WHITE, new int[] { PURPLE, GREEN }, "", ""), // 0 row
				text(80, 30, YELLOW, "进行中"), // 1
				shape(140, 80, 'R', RED, "元旦"), shape(140, 80, 'R', PINK, "情人节"), // 2..8
				shape(140, 80, 'R', GREEN, "劳动节"), shape(140, 80, 'R', CYAN, "儿童节"),
				shape(140, 80, 'R', BLUE, "教师节"), shape(140, 80, 'R', ORANGE, "国庆节"),
				shape(140, 80, 'R', TEAL, "圣诞节"), shape(110, 36, 'R', BLUE, "即将到来"), // 9
				shape(144, 84, 'F', GOLD, null), // 10 icon frame
		});
		// Eight rows of 24 pixels make a 90 by 192 picture, one star row per level.
		m.put("mmsel", new Pic[] { text(60, 30, WHITE, "换装"), // 0 label on the button
				shape(80, 80, 'O', GRAY, "锁"), // 1 lock
				rows(90, 24, YELLOW, null, "★", "★", "★★", "★★", "★★★", "★★★", "★★★★", "★★★★★"), // 2
				shape(50, 480, 'B', 0x50ffd040, null), // 3 selected column half
				shape(80, 80, 'O', 0xa0ffffff, null), // 4 unlock flash
				shape(100, 30, 'R', 0x80ffd040, null), // 5 selected strength
				shape(20, 20, 'O', YELLOW, null), // 6 favour star
				shape(90, 30, 'R', PANEL, "解锁"), // 7 price tag
		});
		m.put("venue", new Pic[] { shape(130, 36, 'R', NAVY, "场次"), // 0 description tag
				shape(148, 290, 'F', 0xc0c0c0, null), shape(148, 290, 'F', YELLOW, null), // 1, 2 frames
				rows(110, 26, YELLOW, null, "底分2", "底分12", "底分80", "底分600", "底分2500"), // 3
				shape(140, 282, 'R', 0x3a7a4a, null), shape(140, 282, 'R', 0x3a5a9a, null), // 4..8 venues
				shape(140, 282, 'R', 0x7a4a9a, null), shape(140, 282, 'R', 0x9a5a3a, null),
				shape(140, 282, 'R', 0x9a3a3a, null),
				rows(120, 30, WHITE, null, "新手场", "专业场", "高手场", "至尊场", "终极场"), // 9
				rows(120, 30, YELLOW, null, "新手场", "专业场", "高手场", "至尊场", "终极场"), // 10
				shape(148, 480, 'B', 0x602040a0, null), // 11 selected column
				text(50, 24, WHITE, "入场"), // 12
				shape(96, 30, 'R', 0x4a8a4a, "专业券"), shape(96, 30, 'R', 0x3a6aaa, "高手券"), // 13..16
				shape(96, 30, 'R', 0x8a4aaa, "至尊券"), shape(96, 30, 'R', 0xaa7a2a, "帝王券"),
				text(90, 36, WHITE, "推荐"), // 17 on ui 8
		});
		m.put("tarot", new Pic[] { shape(110, 150, 'R', PURPLE, "?"), // 0 card back
				shape(110, 150, 'R', 0xe0c080, null), // 1 turning card
				shape(270, 40, 'B', PANEL, null), // 2 bottom half
				shape(150, 56, 'R', ORANGE, "高级刷新"), // 3
				shape(80, 100, 'R', LIGHT, null), // 4 shown card
				text(76, 30, WHITE, "翻开"), // 5 label on ui 7
				shape(150, 56, 'R', BLUE, "普通刷新"), // 6
				text(200, 30, YELLOW, "塔罗牌"), // 7
				text(100, 30, YELLOW, "购买次数"), // 8
		});
		m.put("theme", new Pic[] { shape(150, 90, 'R', 0x1f5e3a, "桌面1"), // 0..2 table thumbs
				shape(150, 90, 'R', 0x1f3f6e, "桌面2"), shape(150, 90, 'R', 0x6e1f3f, "桌面3"),
				shape(540, 130, 'R', NAVY, null), // 3 section
				shape(70, 96, 'R', BLUE, "牌背1"), shape(70, 96, 'R', GREEN, "牌背2"), // 4..6 backs
				shape(70, 96, 'R', RED, "牌背3"),
				rows(120, 30, YELLOW, null, "桌面", "牌背"), // 7
		});
		m.put("vip", new Pic[] { shape(450, 20, 'B', GOLD, null), // 0 bar fill
				text(300, 40, YELLOW, "VIP特权"), // 1
				shape(130, 46, 'R', 0x80ffd040, null), // 2 selected tab
				shape(140, 60, 'R', ORANGE, "升级"), // 3
				digits(14, 24, WHITE, "01234"), // 4
				shape(135, 135, 'R', CYAN, "50万\n钻石"), shape(135, 135, 'R', CYAN, "25万\n钻石"), // 5..8
				shape(135, 135, 'R', CYAN, "10万\n钻石"), shape(135, 135, 'R', CYAN, "3万\n钻石"),
				shape(29, 29, 'O', GOLD, null), // 9 bullet
				shape(60, 30, 'R', RED, "送VIP"), // 10
				text(44, 24, YELLOW, "VIP"), // 11
				tiny(), shape(70, 30, 'R', RED, "首充双倍"), // 13
				shape(135, 135, 'R', GRAY, "明日\n再来"), // 14
				shape(80, 30, 'R', RED, "每日限购"), // 15
				shape(135, 135, 'R', CYAN, "50万\n钻石"), // 16
		});
		m.put("wanted", new Pic[] { shape(480, 80, 'R', PANEL, "完成悬赏条件\n领取奖励卡片"), // 0
				text(100, 30, YELLOW, "可领取"), // 1
		});
		// Fixed length 31; every slot is set below, so none stays null.
		Pic[] end = new Pic[31];
		end[0] = shape(120, 50, 'R', BLUE, "返回");
		end[1] = shape(120, 24, 'R', DARK, null); // progress bar
		end[2] = shape(112, 16, 'B', GREEN, null); // progress fill
		end[3] = shape(180, 110, 'R', PANEL, null); // score panel half
		end[4] = shape(130, 32, 'R', PANEL, null); // result row half
		end[5] = shape(400, 120, 'R', GOLD, null); // win banner
		end[6] = shape(200, 100, 'R', 0x6060a0, null); // banner half
		end[7] = shape(80, 80, 'R', BROWN, "宝箱"); // 7..9 box frames
		end[8] = shape(80, 80, 'R', 0xb07a3a, "开");
		end[9] = shape(80, 80, 'R', GOLD, "开");
		end[10] = text(100, 24, WHITE, "解锁进度");
		// Slots 11..20 hold the digits 0..9, one picture each.
		for (int i = 0; i < 10; i++) {
			end[11 + i] = text(40, 56, YELLOW, "" + i);
		}
		end[21] = digits(14, 18, WHITE, "0123456789%");
		end[22] = shape(200, 300, 'R', PINK, "美女");
		end[23] = text(150, 30, YELLOW, "点我开宝箱");
		end[24] = text(160, 60, YELLOW, "连胜");
		end[25] = text(160, 60, YELLOW, "胜利");
		end[26] = text(160, 60, 0xa0c0ff, "失败");
		end[27] = text(80, 60, WHITE, "加油");
		end[28] = text(40, 40, WHITE, "×");
		end[29] = rows(80, 26, WHITE, null, "本局", "星币");
		end[30] = rows(110, 26, WHITE, null, "本局输赢", "连胜奖励", "合计");
		m.put("end", end);
		m.put("pandora", new Pic[] { shape(200, 200, 'R', PURPLE, "魔盒"), // 0
				shape(200, 200, 'O', 0x78ffd040, null), // 1 pressed glow
				shape(200, 200, 'O', 0x78ffffff, "开"), // 2 opened
				shape(160, 60, 'R', ORANGE, "再抽一张"), // 3
				text(300, 50, YELLOW, "潘多拉魔盒"), // 4
		});
		m.put("cover", new Pic[] { shape(800, 480, 'B', 0x3a2a5a, null), // 0 background
				shape(200, 100, 'R', RED, "斗地主"), // 1 logo
				shape(120, 120, 'O', GOLD, "牌"), // 2 spinning badge
				shape(220, 110, 'R', GREEN, "开始游戏"), // 3 play
				tiny(), shape(40, 40, 'O', 0xc0ffffff, null), // 5 sparkle
				shape(56, 56, 'O', BLUE, "关于"), shape(56, 56, 'O', GREEN, "帮助"), // 6, 7
				shape(56, 56, 'O', ORANGE, "声音"), // 8
				tiny(), tiny(), tiny(), tiny(), shape(230, 60, 'R', NAVY, null), // 13 menu strip
				shape(30, 30, 'O', 0xc0fffbe0, null), // 14 sparkle
				text(180, 80, YELLOW, "斗地主"), text(100, 60, YELLOW, "三人"), // 15, 16
				text(140, 50, WHITE, "单机"), // 17
				shape(180, 80, 'O', 0x50fff0a0, null), // 18 glow
				shape(400, 200, 'R', PANEL, null), // 19
		});
		m.put("ui", uiPictures());
		// One bin per role, rp0..rp7, each with the 20 pictures writeAdata refers to.
		for (int r = 0; r < 8; r++) {
			m.put("rp" + r, rolePictures(r));
		}
		return m;
	}

	/**
	 * Layout: 0..3 theme-1 faces and 4..7 theme-2 faces in suit order, 8..10 large backs, 11 small
	 * back, 12 and 13 blank faces, 14 and 15 suit strips, 16 and 17 rank grids, 18 and 19 joker
	 * pairs.
	 */
	static Pic[] paiPictures() {
		String[] suit = { "♠", "♥", "♣", "♦" };
		int[] suitColor = { 0x000000, 0xd02020, 0x000000, 0xd02020 };
		Pic[] p = new Pic[20];
		for (int s = 0; s < 4; s++) {
			// The suit glyph sits in the lower right, in a box starting at one third of the width
			// and half the height.
			p[s] = face(96, 127, 0xfff3d6, suit[s], suitColor[s]); // theme 1
			p[s + 4] = face(96, 127, 0xe6f0ff, suit[s], suitColor[s]); // theme 2
		}
		p[8] = shape(96, 127, 'R', BLUE, "牌背"); // large backs per theme
		p[9] = shape(96, 127, 'R', GREEN, "牌背");
		p[10] = shape(96, 127, 'R', RED, "牌背");
		p[11] = shape(47, 64, 'R', BLUE, null); // small back
		p[12] = shape(96, 127, 'R', WHITE, null); // large face
		p[13] = shape(47, 64, 'R', WHITE, null); // small face
		// Four 30-pixel cells side by side, 120 by 30, in the same suit order as the faces.
		p[14] = cells(30, 30, suitColor, suit); // suits
		p[15] = cells(16, 16, suitColor, suit);
		String[] ranks = { "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2" };
		// Two colour columns by 13 rank rows: 56 by 364 pixels at 28 pixels per cell.
		p[16] = grid(28, 28, ranks, new int[] { 0x000000, 0xd02020 }); // ranks: black, red
		p[17] = grid(16, 16, ranks, new int[] { 0x000000, 0xd02020 });
		p[18] = jokers(96, 127);
		p[19] = jokers(47, 64);
		return p;
	}

	/**
	 * Only listed indices get real pictures; every slot left null is filled with tiny() at the end
	 * so all 147 entries exist.
	 */
	static Pic[] uiPictures() {
		Pic[] u = new Pic[147];
		u[0] = shape(57, 57, 'O', 0x3a7bd5, "记牌");
		u[1] = shape(90, 90, 'O', RED, "返回");
		u[2] = shape(364, 20, 'B', GREEN, null); // exp bar
		u[3] = shape(364, 20, 'B', 0xb4ffffff, null); // exp bar flash
		u[4] = shape(12, 34, 'B', 0x505050, null); // bar cap
		u[5] = shape(10, 34, 'B', 0x707070, null); // bar tile
		u[6] = shape(44, 44, 'O', GOLD, "级");
		u[7] = shape(104, 44, 'R', ORANGE, null); // button under a label image
		u[8] = shape(96, 36, 'R', RED, null); // tag under a label image
		u[9] = shape(50, 40, 'R', 0x204060, null); // card count
		u[10] = shape(320, 32, 'R', 0x203040, "<底分"); // top bar
		u[11] = counterPanel();
		u[12] = moneyPanel();
		u[13] = shape(50, 200, 'B', NAVY, null); // column foot half
		u[14] = shape(140, 140, 'O', DARK, "超级炸弹");
		u[15] = shape(200, 90, 'R', 0x7a3a9a, null); // bubble
		u[16] = shape(56, 44, 'R', RED, "^VIP"); // VIP badge, level digit on it
		u[17] = shape(30, 30, 'O', 0xe03030, null); // red dot
		u[18] = shape(70, 70, 'O', BROWN, "成就");
		u[19] = shape(118, 52, 'R', ORANGE, null); // button under a word
		u[20] = shape(70, 70, 'O', 0x2b2b4a, null); // round button
		u[21] = shape(128, 46, 'R', ORANGE, null); // button / tab under a word
		u[24] = shape(36, 36, 'O', RED, "关闭");
		u[25] = shape(180, 180, 'O', GREEN, "继续");
		u[26] = shape(120, 120, 'O', PINK, "节日\n×2");
		u[28] = shape(70, 70, 'O', BLUE, null); // change girl, word 129 beside it
		u[29] = shape(80, 80, 'R', PURPLE, "魔盒");
		u[30] = shape(150, 60, 'R', GREEN, "确定");
		u[31] = shape(90, 44, 'R', BROWN, "道具");
		u[32] = shape(40, 60, 'R', NAVY, null); // counter tab
		u[33] = shape(80, 80, 'R', BLUE, "每日");
		u[34] = shape(200, 110, 'R', GREEN, "开始");
		u[35] = shape(70, 70, 'O', PURPLE, "塔罗");
		u[36] = shape(70, 70, 'O', TEAL, "主题");
		u[37] = shape(72, 72, 'O', RED, null); // under the word strip 141
		u[38] = shape(90, 40, 'R', RED, ">VIP"); // level digit on its left
		u[39] = shape(80, 80, 'R', RED, "悬赏");
		u[40] = shape(40, 40, 'O', GREEN, "✓");
		u[41] = shape(110, 140, 'R', 0x2b2b4a, null); // card slot
		u[42] = shape(120, 50, 'R', YELLOW, null); // arrow, word on it
		u[43] = text(100, 40, RED, "换装");
		u[44] = shape(70, 26, 'R', NAVY, ":");
		u[45] = shape(90, 30, 'R', RED, "首充双倍");
		u[46] = shape(100, 100, 'O', BLUE, "保险");
		u[48] = shape(24, 24, 'O', 0xfff0a0, null); // sparkle
		u[49] = shape(36, 36, 'O', RED, "倍");
		u[50] = text(40, 20, YELLOW, "加速");
		u[51] = shape(90, 80, 'R', GOLD, "宝箱");
		// Widths 40, 30, 16, 30, 40 give five frames of a coin narrowing and widening as it turns.
		int[] coinW = { 40, 30, 16, 30, 40 };
		for (int i = 0; i < 5; i++) {
			u[52 + i] = shape(coinW[i], 40, 'O', GOLD, null); // coin turning
		}
		u[57] = shape(60, 70, 'O', 0xffd0b0, "手");
		u[58] = shape(60, 70, 'O', 0xffd0b0, "手");
		String[] heads = { "璐璐", "施施", "妍妍", "薇薇", "小鹿", "空空" };
		for (int i = 0; i < 6; i++) {
			// Heads use ROLE_COLOR 2..7, matching the role they show.
			u[59 + i] = shape(100, 100, 'O', ROLE_COLOR[i + 2], heads[i]); // heads of roles 2..7
		}
		u[65] = shape(24, 24, 'O', CYAN, "钻");
		u[66] = shape(60, 60, 'O', CYAN, "钻");
		u[67] = shape(56, 56, 'O', RED, "退出");
		u[68] = shape(70, 40, 'R', GOLD, "地主");
		u[69] = shape(26, 26, 'O', GOLD, "币");
		u[71] = shape(64, 48, 'R', 0x2b2b4a, "音乐");
		u[72] = shape(50, 50, 'O', 0x5a5a7a, "设置");
		u[73] = shape(64, 48, 'R', 0x2b2b4a, "语音");
		u[74] = text(40, 40, RED, "╱");
		u[75] = shape(80, 80, 'O', DARK, "超炸");
		u[76] = shape(40, 40, 'O', GOLD, "钥");
		u[77] = shape(120, 120, 'O', GOLD, "奖");
		u[78] = shape(500, 300, 'R', PANEL, "潘多拉魔盒");
		u[80] = shape(40, 48, 'R', 0x707070, "锁");
		u[81] = shape(70, 60, 'O', GOLD, "星币");
		u[82] = text(36, 20, WHITE, "新");
		u[83] = digits(12, 18, WHITE, "0123456789");
		u[84] = digits(14, 20, 0x80f0ff, "0123456789");
		u[85] = diamondDigits();
		u[86] = digits(14, 22, YELLOW, "0123456789");
		u[87] = digits(12, 20, YELLOW, "0123456789");
		u[88] = digits(12, 18, WHITE, "01234?");
		u[89] = digits(14, 20, YELLOW, "0123456789+-");
		u[90] = digits(12, 18, WHITE, "0123456789");
		u[91] = digits(12, 20, WHITE, "012345");
		u[92] = digits(10, 16, 0xffa0d0, "0123456789");
		u[93] = shape(70, 70, 'O', 0x3a7bd5, "记牌器");
		u[94] = shape(24, 12, 'R', GRAY, null); // scroll end
		u[95] = shape(16, 40, 'R', 0xc0c0c0, null); // scroll knob
		u[96] = rows(140, 50, WHITE, new int[] { GRAY, GREEN }, "关", "开"); // switch: off / on
		// Cells with blue rounded backgrounds, each inset by one pixel inside its 60-pixel cell.
		u[97] = cells(60, 50, new int[] { WHITE, WHITE }, new String[] { "音乐", "语音" }, new int[] { BLUE, BLUE });
		u[98] = cells(150, 30, new int[] { WHITE, WHITE }, new String[] { "音乐", "语音" });
		u[99] = shape(26, 26, 'O', GREEN, "+");
		u[102] = shape(20, 20, 'O', YELLOW, null); // star, selected venue
		u[103] = shape(24, 30, 'O', WHITE, null); // exp marker
		u[105] = shape(40, 40, 'O', YELLOW, null); // title ornaments
		u[106] = shape(40, 40, 'O', YELLOW, null);
		u[107] = shape(20, 20, 'O', 0xe0c060, null); // star
		u[108] = shape(80, 60, 'O', 0xc0c0c0, "金银");
		u[109] = shape(80, 60, 'O', CYAN, "钻石");
		u[110] = shape(80, 60, 'R', RED, "VIP");
		u[111] = shape(120, 180, 'R', PINK, "美女");
		u[112] = text(160, 50, YELLOW, "关于");
		u[113] = text(160, 50, YELLOW, "成就");
		u[114] = text(160, 50, YELLOW, "每日任务");
		u[115] = text(160, 50, YELLOW, "帮助");
		u[116] = text(160, 50, YELLOW, "节日活动");
		u[117] = text(160, 50, YELLOW, "道具");
		u[118] = text(160, 50, YELLOW, "声音设置");
		u[119] = text(160, 50, YELLOW, "塔罗牌");
		u[120] = text(160, 50, YELLOW, "主题");
		u[121] = text(160, 50, YELLOW, "VIP特权");
		u[122] = text(160, 50, YELLOW, "大悬赏");
		u[123] = text(100, 40, RED, "点我");
		u[124] = text(20, 20, 0x80f0ff, "万");
		u[125] = text(20, 20, YELLOW, "万");
		u[126] = text(140, 30, YELLOW, "超级卡片礼包");
		u[127] = text(140, 30, YELLOW, "终极豪华礼包");
		u[128] = text(140, 30, YELLOW, "超级炸弹");
		u[129] = text(60, 30, WHITE, "换人");
		u[131] = text(80, 30, WHITE, "领取");
		u[132] = text(80, 30, WHITE, "关闭");
		u[133] = rows(80, 34, WHITE, null, "不叫", "1分", "2分", "3分");
		u[134] = text(80, 30, WHITE, "取消");
		u[135] = text(200, 60, YELLOW, "升级啦");
		u[136] = shape(160, 60, 'R', ORANGE, "开启");
		u[137] = shape(100, 50, 'R', 0xe0e0e0, "不出");
		u[138] = text(240, 40, WHITE, "点击桌面出牌");
		u[139] = text(100, 24, WHITE, "VIP解锁");
		u[140] = text(50, 24, WHITE, "专享");
		u[141] = cells(60, 24, new int[] { WHITE, WHITE, WHITE }, new String[] { "升级", "VIP", "记牌" });
		u[142] = text(100, 40, RED, "可进入");
		u[143] = text(80, 30, WHITE, "确定");
		u[144] = text(44, 22, WHITE, "倍数");
		u[145] = shape(140, 140, 'O', 0x603030, "购买\n超级炸弹");
		u[146] = shape(130, 56, 'R', GREEN, "继续");
		// Without this fill, writing the bin would fail on a null entry in png.
		for (int i = 0; i < u.length; i++) {
			if (u[i] == null) {
				u[i] = tiny(); // index the code never loads
			}
		}
		return u;
	}

	// ------------------------------------------------------------------ drawing

	interface Painter {
		/**
		 * Receives the picture's own width and height, so a painter may ignore its captured sizes.
		 */
		void paint(Graphics2D g, int w, int h);
	}

	/**
	 * Size is fixed at construction; png creates the image from w and h and passes the same values
	 * to the painter.
	 */
	static class Pic {
		final int w, h;
		final Painter p;

		Pic(int w, int h, Painter p) {
			this.w = w;
			this.h = h;
			this.p = p;
		}
	}

	/**
	 * TYPE_INT_ARGB starts fully transparent, so every area a painter leaves untouched stays
	 * transparent in the PNG.
	 */
	static byte[] png(Pic pic) throws IOException {
		BufferedImage img = new BufferedImage(pic.w, pic.h, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		pic.p.paint(g, pic.w, pic.h);
		// Graphics is released before encoding so every drawing operation is finished on the
		// image.
		g.dispose();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		ImageIO.write(img, "png", bos);
		return bos.toByteArray();
	}

	/** A colour with 8 hex digits carries its alpha; 6 digits are opaque. */
	static Color color(int c) {
		// The alpha flag is set only when the top byte is nonzero: 0xa0fff0a0 draws with alpha
		// 160, while 0xffe066 is opaque. A colour with alpha 0 therefore cannot be written and
		// comes out opaque.
		return new Color(c, (c >>> 24) != 0);
	}

	/**
	 * Linear blend of each channel by t, truncated toward zero; the result has no top byte, so
	 * mixing a translucent colour returns an opaque one.
	 */
	static int mix(int c, int to, double t) {
		int r = (int) (((c >> 16) & 255) * (1 - t) + ((to >> 16) & 255) * t);
		int gr = (int) (((c >> 8) & 255) * (1 - t) + ((to >> 8) & 255) * t);
		int b = (int) ((c & 255) * (1 - t) + (to & 255) * t);
		return (r << 16) | (gr << 8) | b;
	}

	static boolean light(int c) {
		// Weighted channel sum with weights 299, 587, 114 against 150000, a brightness of 150 of
		// 255. GOLD 0xe0b020 gives 66976 + 103312 + 3648 = 173936, so it counts as light.
		return ((c >> 16) & 255) * 299 + ((c >> 8) & 255) * 587 + (c & 255) * 114 > 150000;
	}

	/**
	 * A 4 by 4 fully transparent picture used to fill unused indices.
	 */
	static Pic tiny() {
		return new Pic(4, 4, (g, w, h) -> {
		});
	}

	/**
	 * One solid shape: B rectangle, R rounded rectangle, O ellipse, F frame. A label starting with
	 * '<' or '>' sits left or right, with '^' small at the top; otherwise centred.
	 */
	static Pic shape(int w, int h, char kind, int bg, String label) {
		// The painter draws the background first, then the label over it.
		return new Pic(w, h, (g, W, H) -> {
			fill(g, kind, bg, 0, 0, W, H);
			if (label != null) {
				// Any colour with alpha gets white text; opaque light colours get black, so GOLD
				// and YELLOW buttons carry black labels.
				int fg = (bg >>> 24) != 0 || !light(bg) ? WHITE : 0x000000;
				label(g, label, 0, 0, W, H, fg);
			}
		});
	}

	static void fill(Graphics2D g, char kind, int bg, int x, int y, int w, int h) {
		g.setColor(color(bg));
		switch (kind) {
		case 'B':
			g.fillRect(x, y, w, h);
			break;
		case 'R':
			// Corner arc is at most 16 and at most half the shorter side, so a 24 by 12 shape gets
			// an arc of 6.
			int arc = Math.min(16, Math.min(w, h) / 2);
			g.fillRoundRect(x, y, w, h, arc, arc);
			break;
		case 'O':
			g.fillOval(x, y, w, h);
			break;
		case 'F':
			// F draws only an outline; the 4-pixel stroke centred 2 pixels inside the edge keeps
			// it within the picture. The stroke stays set on g afterwards.
			g.setStroke(new BasicStroke(4));
			g.drawRoundRect(x + 2, y + 2, w - 4, h - 4, 12, 12);
			break;
		}
	}

	/** Text only, on a transparent picture (words, titles). */
	static Pic text(int w, int h, int fg, String label) {
		// No background is drawn, so only the outlined glyphs are opaque.
		return new Pic(w, h, (g, W, H) -> label(g, label, 0, 0, W, H, fg));
	}

	/** Equal cells side by side, one glyph each (digit strips read by drawImageNumber). */
	static Pic digits(int cw, int h, int fg, String glyphs) {
		// One cell per character: digits(14, 24, WHITE, "01234") makes a 70 by 24 strip with one
		// glyph in each 14-pixel cell.
		String[] s = new String[glyphs.length()];
		int[] c = new int[s.length];
		for (int i = 0; i < s.length; i++) {
			s[i] = glyphs.substring(i, i + 1);
			c[i] = fg;
		}
		return cells(cw, h, c, s);
	}

	static Pic cells(int cw, int h, int[] fg, String[] labels) {
		return cells(cw, h, fg, labels, null);
	}

	/**
	 * Width is cell width times label count; each optional background is inset one pixel on all
	 * sides so neighbouring cells stay apart.
	 */
	static Pic cells(int cw, int h, int[] fg, String[] labels, int[] bg) {
		return new Pic(cw * labels.length, h, (g, W, H) -> {
			for (int i = 0; i < labels.length; i++) {
				if (bg != null) {
					fill(g, 'R', bg[i], i * cw + 1, 1, cw - 2, h - 2);
				}
				label(g, labels[i], i * cw, 0, cw, h, fg[i]);
			}
		});
	}

	/** Rows stacked from the top, read as image height / row count. */
	static Pic rows(int w, int rh, int fg, int[] bg, String... labels) {
		// Picture height is row height times label count, e.g. four labels of 34 pixels give 136.
		return new Pic(w, rh * labels.length, (g, W, H) -> {
			for (int i = 0; i < labels.length; i++) {
				if (bg != null) {
					fill(g, 'R', bg[i], 0, i * rh + 1, w, rh - 2);
				}
				// Empty labels draw only their background, which is how the two-state row pictures
				// are made.
				if (!labels[i].isEmpty()) {
					label(g, labels[i], 0, i * rh, w, rh, fg);
				}
			}
		});
	}

	/** Card ranks: 2 colour columns by 13 rank rows. */
	static Pic grid(int cw, int ch, String[] ranks, int[] colColor) {
		// Columns are colours and rows are ranks, so cell (c, r) is rank r drawn in colour c.
		return new Pic(cw * colColor.length, ch * ranks.length, (g, W, H) -> {
			for (int c = 0; c < colColor.length; c++) {
				for (int r = 0; r < ranks.length; r++) {
					label(g, ranks[r], c * cw, r * ch, cw, ch, colColor[c]);
				}
			}
		});
	}

	static Pic face(int w, int h, int bg, String suit, int fg) {
		return new Pic(w, h, (g, W, H) -> {
			fill(g, 'R', bg, 0, 0, W, H);
			// The glyph box covers the lower right two thirds of the width and the lower half of
			// the height.
			label(g, suit, W / 3, H / 2, W * 2 / 3, H / 2, fg);
		});
	}

	/** Frame 0 big joker (red), frame 1 small joker (black), as drawPai indexes them. */
	static Pic jokers(int cw, int h) {
		// Two cells side by side, each a white rounded card inset one pixel, with a two-line name.
		return new Pic(cw * 2, h, (g, W, H) -> {
			String[] name = { "大\n王", "小\n王" };
			int[] fg = { 0xd02020, 0x000000 };
			for (int i = 0; i < 2; i++) {
				fill(g, 'R', WHITE, i * cw + 1, 1, cw - 2, h - 2);
				label(g, name[i], i * cw, 0, cw, h, fg[i]);
			}
		});
	}

	/** Diamond digits: 13 cells (0-9, +, -, .) and a 20 px wide 万 (GameMain.drawDiamond). */
	static Pic diamondDigits() {
		int cw = 14, h = 22;
		String cellsText = "0123456789+-.";
		// 13 cells of 14 pixels plus one 20-pixel cell give a 202 by 22 picture.
		return new Pic(cw * 13 + 20, h, (g, W, H) -> {
			for (int i = 0; i < 13; i++) {
				label(g, cellsText.substring(i, i + 1), i * cw, 0, cw, h, 0x80f0ff);
			}
			label(g, "万", cw * 13, 0, 20, h, 0x80f0ff);
		});
	}

	/** Card counter: rank i (3 ... 2, small, big joker) above its count at x 315 - 20 i. */
	static Pic counterPanel() {
		// Rank order runs from 3 up to the big joker; index i decides the x position.
		String[] ranks = { "3", "4", "5", "6", "7", "8", "9", "10", "J", "Q", "K", "A", "2", "小", "大" };
		return new Pic(356, 56, (g, W, H) -> {
			fill(g, 'R', NAVY, 0, 0, W, H);
			for (int i = 0; i < ranks.length; i++) {
				// Each 20-pixel box starts at 315 - 20 i - 10, so it is centred on 315 - 20 i:
				// rank 3 covers 305..325, the big joker 25..45.
				label(g, ranks[i], 315 - 20 * i - 10, 2, 20, 22, WHITE);
			}
		});
	}

	/** Money and diamonds panel: coin mark on the left, diamond mark in the middle. */
	static Pic moneyPanel() {
		// Coin mark at x 4 and diamond mark at x 132, each a 24-pixel circle with its glyph drawn
		// over it.
		return new Pic(250, 32, (g, W, H) -> {
			fill(g, 'R', NAVY, 0, 0, W, H);
			fill(g, 'O', GOLD, 4, 4, 24, 24);
			label(g, "币", 4, 4, 24, 24, WHITE);
			fill(g, 'O', CYAN, 132, 4, 24, 24);
			label(g, "钻", 132, 4, 24, 24, WHITE);
		});
	}

	/** Draws the label fitted into the box, with a dark or light outline for contrast. */
	static void label(Graphics2D g, String text, int x, int y, int w, int h, int fg) {
		// A leading '<', '>' or '^' is an alignment marker and is removed from the text; any other
		// first char is kept and the text is centred.
		char align = text.isEmpty() ? 0 : text.charAt(0);
		if (align == '<' || align == '>' || align == '^') {
			text = text.substring(1);
		} else {
			align = 0;
		}
		String[] lines = text.split("\n");
		// With '^' the text is fitted into the top third, but at least 8 pixels, of the box
		// height.
		int maxH = align == '^' ? Math.max(8, h / 3) : h;
		// Start size is 80% of the usable height shared among the lines, clamped to 6..48. A
		// 44-pixel box with one line starts at 35.2; an 800 by 480 background starts at 48.
		float size = Math.max(6, Math.min(maxH * 0.8f / lines.length, 48));
		Font f;
		FontMetrics fm;
		// Shrinks by one point until the widest line fits the width minus 4, or until size 6,
		// where the text may overflow the box.
		while (true) {
			f = baseFont.deriveFont(size);
			fm = g.getFontMetrics(f);
			int widest = 0;
			for (String l : lines) {
				widest = Math.max(widest, fm.stringWidth(l));
			}
			if (widest <= w - 4 || size <= 6) {
				break;
			}
			size -= 1;
		}
		// Line height is ascent plus descent, with no extra leading between lines.
		int lineH = fm.getAscent() + fm.getDescent();
		// '^' text starts one pixel below the box top; all other text is centred as a block in the
		// box height.
		int top = align == '^' ? y + 1 : y + (h - lineH * lines.length) / 2;
		// Light text gets a translucent black outline and dark text a translucent white one.
		Color outline = light(fg) ? new Color(0, 0, 0, 200) : new Color(255, 255, 255, 200);
		for (int i = 0; i < lines.length; i++) {
			int lw = fm.stringWidth(lines[i]);
			// Left and right aligned lines keep a 6-pixel margin; centred lines are centred one by
			// one.
			int lx = align == '<' ? x + 6 : align == '>' ? x + w - lw - 6 : x + (w - lw) / 2;
			int ly = top + i * lineH + fm.getAscent();
			// Glyphs are turned into a shape so the same outline can be stroked and then filled.
			GlyphVector gv = f.createGlyphVector(g.getFontRenderContext(), lines[i]);
			java.awt.Shape s = gv.getOutline(lx, ly);
			// Stroke width grows with size, at least 1.5; filling after the stroke covers its
			// inner half so the outline only shows around the glyph.
			g.setStroke(new BasicStroke(Math.max(1.5f, size / 10)));
			g.setColor(outline);
			g.draw(s);
			g.setColor(color(fg));
			g.fill(s);
		}
	}

	// ------------------------------------------------------------------ plain files

	static void writeImages() throws IOException {
		// logores is created inside img, which also creates img itself.
		File img = new File(ASSETS, "img");
		new File(img, "logores").mkdirs();
		// drawTipBox frame: 25 px sides, 60 px top band, 25 px bottom, middle strips tiled
		Pic frame = new Pic(60, 100, (g, w, h) -> {
			// Upper 60 pixels are the lighter band and the rest the darker body, matching the band
			// height in the comment above.
			g.setColor(color(0x5a3a9a));
			g.fillRect(0, 0, w, 60);
			g.setColor(color(0x3a2464));
			g.fillRect(0, 60, w, h - 60);
			g.setColor(color(GOLD));
			// Three-pixel gold border on all four sides, plus a two-pixel line at y 57 closing the
			// band.
			g.fillRect(0, 0, w, 3);
			g.fillRect(0, h - 3, w, 3);
			g.fillRect(0, 0, 3, h);
			g.fillRect(w - 3, 0, 3, h);
			g.fillRect(0, 57, w, 2);
		});
		Files.write(new File(img, "00.png").toPath(), png(frame));
		// A plain labelled rounded rectangle saved as its own file rather than in a bin.
		Files.write(new File(img, "logores/0.png").toPath(), png(shape(256, 128, 'R', RED, "斗地主")));
	}

	// name, colour, emission per second, life ms, speed, angle min, angle max, gravity, continuous
	static final Object[][] PARTICLES = {
			{ "press star", YELLOW, 80, 500, 90, 0, 360, 0, false },
			{ "transport", CYAN, 40, 800, 60, 0, 360, 0, false },
			{ "bomb1", 0xff8020, 200, 800, 220, 0, 360, 0, false },
			{ "heartfly_l", PINK, 20, 1500, 70, 100, 150, 0, false },
			{ "heartfly_r", PINK, 20, 1500, 70, 30, 80, 0, false },
			{ "starfly", YELLOW, 30, 1000, 80, 60, 120, 0, false },
			{ "win", GOLD, 60, 1500, 150, 45, 135, -100, false },
			{ "starjump", YELLOW, 40, 900, 140, 70, 110, -200, false },
			{ "star circle", YELLOW, 50, 900, 60, 0, 360, 0, false },
			{ "open2", WHITE, 120, 700, 160, 0, 360, 0, false },
			{ "superwin", GOLD, 150, 1800, 200, 30, 150, -120, false },
			{ "startrail", 0xfff0a0, 60, 600, 30, 0, 360, 0, false },
			{ "boxstar", YELLOW, 30, 800, 50, 0, 360, 0, false },
			{ "starfloat", 0xfff0a0, 8, 1600, 30, 80, 100, 0, true }, };

	/** Effect files in the text format ParticleEmitter.load of libGDX 0.9.9 reads. */
	static void writeParticles() throws IOException {
		// Every effect file is written next to particle.png, the image path each file names.
		File dir = new File(ASSETS, "particle");
		dir.mkdirs();
		for (Object[] p : PARTICLES) {
			// The file name is the table name as written, spaces included and without an
			// extension.
			Files.write(new File(dir, (String) p[0]).toPath(), emitter(p).getBytes(StandardCharsets.UTF_8));
		}
		// Discs are painted from the outside in; alpha is (16 - r) * 24 + 20 capped at 255, so the
		// rim gets 20 and every disc from radius 6 inward is opaque, layering into a soft-edged
		// dot.
		Pic dot = new Pic(32, 32, (g, w, h) -> {
			for (int r = 16; r > 0; r--) {
				g.setColor(new Color(255, 255, 255, Math.min(255, (16 - r) * 24 + 20)));
				g.fillOval(16 - r, 16 - r, r * 2, r * 2);
			}
		});
		Files.write(new File(dir, "particle.png").toPath(), png(dot));
	}

	/**
	 * Fields are read by position, so a PARTICLES row must keep the order named in the comment
	 * above the table.
	 */
	static String emitter(Object[] p) {
		int c = (Integer) p[1];
		int emission = (Integer) p[2], life = (Integer) p[3], speed = (Integer) p[4];
		int angleMin = (Integer) p[5], angleMax = (Integer) p[6], gravity = (Integer) p[7];
		boolean continuous = (Boolean) p[8];
		StringBuilder s = new StringBuilder();
		s.append(p[0]).append("\n");
		s.append("- Delay -\nactive: false\n");
		// Duration and count limits are the same for every effect; only the values from the row
		// vary.
		s.append("- Duration - \nlowMin: 600.0\nlowMax: 600.0\n");
		s.append("- Count - \nmin: 0\nmax: 200\n");
		// Emission and life take a fixed value: the same number as high min and high max.
		s.append("- Emission - \n").append(scaled(emission, emission));
		s.append("- Life - \n").append(scaled(life, life));
		s.append("- Life Offset - \nactive: false\n");
		s.append("- X Offset - \nactive: false\n");
		s.append("- Y Offset - \nactive: false\n");
		s.append("- Spawn Shape - \nshape: point\n");
		s.append("- Spawn Width - \n").append(scaled(0, 0));
		s.append("- Spawn Height - \n").append(scaled(0, 0));
		// Every effect uses a size from 10 to 20.
		s.append("- Scale - \n").append(scaled(10, 20));
		// Speed varies from half the row value to the full value; the half uses integer division,
		// so 25 would give 12.
		s.append("- Velocity - \nactive: true\n").append(scaled(speed / 2, speed));
		// Both low and high angle ranges span the row's min and max, e.g. 60..120 for starfly.
		s.append("- Angle - \nactive: true\n").append(ranged(angleMin, angleMax, angleMin, angleMax));
		s.append("- Rotation - \nactive: false\n");
		s.append("- Wind - \nactive: false\n");
		// Only nonzero gravity is written as active; the table's negative values are passed
		// through as given.
		if (gravity != 0) {
			s.append("- Gravity - \nactive: true\n").append(scaled(gravity, gravity));
		} else {
			s.append("- Gravity - \nactive: false\n");
		}
		s.append("- Tint - \ncolorsCount: 3\n");
		// A single tint colour, each channel divided by 255: YELLOW 0xffe066 gives 1.0, 0.8784314
		// and 0.4.
		s.append("colors0: ").append(((c >> 16) & 255) / 255f).append("\n");
		s.append("colors1: ").append(((c >> 8) & 255) / 255f).append("\n");
		s.append("colors2: ").append((c & 255) / 255f).append("\n");
		s.append("timelineCount: 1\ntimeline0: 0.0\n");
		// Transparency scales from 1 at birth to 0 at the end of life, so every particle fades
		// out.
		s.append("- Transparency - \nlowMin: 0.0\nlowMax: 0.0\nhighMin: 1.0\nhighMax: 1.0\nrelative: false\n");
		s.append("scalingCount: 2\nscaling0: 1.0\nscaling1: 0.0\ntimelineCount: 2\ntimeline0: 0.0\ntimeline1: 1.0\n");
		// Only the last row sets continuous true.
		s.append("- Options - \nattached: false\ncontinuous: ").append(continuous);
		s.append("\naligned: false\nadditive: true\nbehind: false\n");
		s.append("- Image Path -\nparticle.png\n");
		return s.toString();
	}

	/**
	 * The low range is always 0 and only the high range varies; ints passed in print with a
	 * decimal, such as 80.0.
	 */
	static String scaled(float highMin, float highMax) {
		return "lowMin: 0.0\nlowMax: 0.0\nhighMin: " + highMin + "\nhighMax: " + highMax
				+ "\nrelative: false\nscalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n";
	}

	/**
	 * Same block as scaled but with the low range set too, used only for the angle.
	 */
	static String ranged(float lowMin, float lowMax, float highMin, float highMax) {
		return "lowMin: " + lowMin + "\nlowMax: " + lowMax + "\nhighMin: " + highMin + "\nhighMax: " + highMax
				+ "\nrelative: false\nscalingCount: 1\nscaling0: 1.0\ntimelineCount: 1\ntimeline0: 0.0\n";
	}

	/** A libGDX texture atlas with one region and a Spine skeleton using it, animation ~1 s. */
	static void writeSpine() throws IOException {
		File dir = new File(ASSETS, "spine");
		dir.mkdirs();
		// Sixteen points around the centre (64, 64): even points at radius 62, odd ones at 24 or
		// 36 depending on i % 4, giving an eight-spiked star.
		Pic crack = new Pic(128, 128, (g, w, h) -> {
			Polygon star = new Polygon();
			for (int i = 0; i < 16; i++) {
				double a = Math.PI * 2 * i / 16;
				double r = i % 2 == 0 ? 62 : 18 + (i % 4) * 6;
				star.addPoint((int) (64 + r * Math.cos(a)), (int) (64 + r * Math.sin(a)));
			}
			g.setColor(new Color(0xd0f0ff));
			g.fill(star);
		});
		Files.write(new File(dir, "effect_broken.png").toPath(), png(crack));
		// The region is named crack and covers the whole 128 by 128 image, the name the slot
		// attachment in the skeleton refers to.
		String atlas = "\neffect_broken.png\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\n"
				+ "crack\n  rotate: false\n  xy: 0, 0\n  size: 128, 128\n  orig: 128, 128\n  offset: 0, 0\n  index: -1\n";
		Files.write(new File(dir, "effect_broken.atlas").toPath(), atlas.getBytes(StandardCharsets.UTF_8));
		// The root bone scales 0.2 to 1 in 0.3 s and on to 1.3 at 1 s; the slot stays opaque until
		// 0.6 s and fades to zero alpha at 1 s.
		String json = "{\n"
				+ "\"bones\": [ { \"name\": \"root\" } ],\n"
				+ "\"slots\": [ { \"name\": \"crack\", \"bone\": \"root\", \"attachment\": \"crack\" } ],\n"
				+ "\"skins\": {\n"
				+ "\t\"default\": {\n"
				+ "\t\t\"crack\": { \"crack\": { \"x\": 0, \"y\": 0, \"width\": 128, \"height\": 128 } }\n"
				+ "\t}\n"
				+ "},\n"
				+ "\"animations\": {\n"
				+ "\t\"animation\": {\n"
				+ "\t\t\"bones\": {\n"
				+ "\t\t\t\"root\": {\n"
				+ "\t\t\t\t\"scale\": [\n"
				+ "\t\t\t\t\t{ \"time\": 0, \"x\": 0.2, \"y\": 0.2 },\n"
				+ "\t\t\t\t\t{ \"time\": 0.3, \"x\": 1, \"y\": 1 },\n"
				+ "\t\t\t\t\t{ \"time\": 1, \"x\": 1.3, \"y\": 1.3 }\n"
				+ "\t\t\t\t]\n"
				+ "\t\t\t}\n"
				+ "\t\t},\n"
				+ "\t\t\"slots\": {\n"
				+ "\t\t\t\"crack\": {\n"
				+ "\t\t\t\t\"color\": [\n"
				+ "\t\t\t\t\t{ \"time\": 0, \"color\": \"ffffffff\" },\n"
				+ "\t\t\t\t\t{ \"time\": 0.6, \"color\": \"ffffffff\" },\n"
				+ "\t\t\t\t\t{ \"time\": 1, \"color\": \"ffffff00\" }\n"
				+ "\t\t\t\t]\n"
				+ "\t\t\t}\n"
				+ "\t\t}\n"
				+ "\t}\n"
				+ "}\n"
				+ "}\n";
		Files.write(new File(dir, "effect_broken.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
	}

	// ------------------------------------------------------------------ font characters

	/** Printable ASCII, then every other character of the tables and of the code's string literals. */
	static String chars() throws IOException {
		// A TreeSet removes duplicates and keeps chars in ascending code order, so the output is
		// stable between runs.
		TreeSet<Character> set = new TreeSet<>();
		// Every .txt file in the table folder is read, including ones no entry number would pick.
		for (File f : TXT.listFiles((d, n) -> n.endsWith(".txt"))) {
			for (char c : new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).toCharArray()) {
				set.add(c);
			}
		}
		try (Stream<java.nio.file.Path> paths = Files.walk(new File("src/main/java").toPath())) {
			// FontStrings.java is skipped so the literal this command prints does not feed back
			// into its own next run.
			for (java.nio.file.Path p : (Iterable<java.nio.file.Path>) paths.filter(x -> x.toString().endsWith(".java") && !x.endsWith("FontStrings.java"))::iterator) {
				for (String lit : literals(new String(Files.readAllBytes(p), StandardCharsets.UTF_8))) {
					for (char c : unescape(lit).toCharArray()) {
						set.add(c);
					}
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		// All 95 printable ASCII characters come first, whether used or not.
		for (char c = ' '; c <= '~'; c++) {
			sb.append(c);
		}
		for (char c : set) {
			// Only chars above '~' are added after the ASCII run; line breaks and other control
			// chars read from the tables fall below it and are left out.
			if (c > '~') {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** The string literals of a Java source, comments and char literals skipped. */
	static List<String> literals(String s) {
		// A small scanner that walks the source once, collecting the body of each double-quoted
		// literal without its quotes.
		List<String> out = new ArrayList<>();
		int i = 0;
		while (i < s.length()) {
			char c = s.charAt(i);
			// Char literals are scanned the same way so a quote inside one does not start a
			// string, but their text is not collected.
			if (c == '"' || c == '\'') {
				int j = i + 1;
				while (j < s.length() && s.charAt(j) != c) {
					// A backslash skips the char after it, so an escaped quote does not end the
					// literal.
					j += s.charAt(j) == '\\' ? 2 : 1;
				}
				if (c == '"') {
					// Math.min keeps an unterminated literal at the end of the file from reading
					// past it.
					out.add(s.substring(i + 1, Math.min(j, s.length())));
				}
				i = j + 1;
			} else if (s.startsWith("//", i)) {
				// Stops at the newline without consuming it; the main loop then steps over it.
				while (i < s.length() && s.charAt(i) != '\n') {
					i++;
				}
			} else if (s.startsWith("/*", i)) {
				int end = s.indexOf("*/", i + 2);
				// An unclosed block comment ends the scan.
				i = end < 0 ? s.length() : end + 2;
			} else {
				i++;
			}
		}
		return out;
	}

	/**
	 * Turns literal escapes into the chars they produce, for font coverage only.
	 */
	static String unescape(String s) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length()) {
				char n = s.charAt(++i);
				switch (n) {
				// Skips one or more 'u' letters, reads four hex digits, then steps so the loop's
				// i++ lands after them.
				case 'u':
					while (s.charAt(i) == 'u') {
						i++;
					}
					out.append((char) Integer.parseInt(s.substring(i, i + 4), 16));
					i += 3;
					break;
				// Line break and tab escapes add nothing, since these control chars would fall
				// below '~' and be left out anyway.
				case 'n':
				case 't':
				case 'r':
					break;
				default:
					// Any other escape keeps its second char, so \" gives a quote and \\ a
					// backslash.
					out.append(n);
				}
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Only quotes and backslashes are escaped; the input from chars() holds no control chars, so
	 * no other escape is needed to make a valid literal.
	 */
	static String javaLiteral(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\');
			}
			sb.append(c);
		}
		return sb.append('"').toString();
	}
}
