/*
 * Checks the shipped asset tree against the game's own loaders on the plain JVM. A class-wide
 * setup swaps Gdx.files for a Files implementation rooted at src/main/assets, and teardown puts
 * the previous one back, so every test reads the same files. The bins opened through Bin.getBin
 * are checked for kind, entry counts, decodable pictures and image caches. Their text entries are
 * parsed through Data and checked against the row shapes the rules expect, then fonts, role frame
 * tables, sounds, particles and the spine effect are checked against the same files. Tests that
 * need libGDX natives skip on other CPUs and then load the natives.
 */
package com.dralatec.bin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeBitmapFontData;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.dralatec.animation.SimpleGroup;
import com.dralatec.animation.SimpleGroups;
import com.dralatec.pub.Image;
import com.dralatec.pub.Text;

import host.StandInGL;

import st.Archieve;
import st.Card;
import st.ColorGroup;
import st.FontStrings;
import st.Holiday;
import st.Role;
import st.Sound;
import st.data.Data;

/**
 * The shipped assets (src/main/assets) read through the game's own readers.
 */
public class AssetsTest {

	/**
	 * A relative path, so it resolves against the working directory; the tests must run from the
	 * project root or no internal handle finds its file.
	 */
	static final File ASSETS = new File("src/main/assets");

	/**
	 * Entries each bin must hold: the highest index the code loads from it, plus one (group
	 * records for adata: the last frame of st.Role's tables).
	 */
	static final int[] NEEDED = { 2507, 14, 14, 20, 13, 23, 31, 11, 3, 8, 20, 5, 4, 5, 20, 20, 20, 20, 20, 20,
			20, 20, 9, 8, 12, 147, 11, 18, 17, 2 };

	/** Effects made by GSPlay.loadParticle and U. */
	static final String[] PARTICLES = { "press star", "transport", "bomb1", "heartfly_l", "heartfly_r", "starfly",
			"win", "starjump", "star circle", "open2", "superwin", "startrail", "boxstar", "starfloat" };

	/**
	 * Keeps whatever Gdx.files held before setup so restoreFiles can put it back for later test
	 * classes.
	 */
	private static Files before;

	/** Internal files are the files under src/main/assets, as the Android backend serves them. */
	@BeforeClass
	public static void internalFiles() {
		before = Gdx.files;
		// Every lookup except absolute is sent to internal, so assets are found whatever FileType
		// a loader asks for.
		Gdx.files = new Files() {
			public FileHandle getFileHandle(String path, FileType type) {
				// The type argument is ignored; the path always resolves under ASSETS.
				return internal(path);
			}

			public FileHandle classpath(String path) {
				return internal(path);
			}

			public FileHandle internal(String path) {
				return new FileHandle(new File(ASSETS, path));
			}

			public FileHandle external(String path) {
				return internal(path);
			}

			public FileHandle absolute(String path) {
				// Absolute paths are taken as given, not rebased under ASSETS.
				return new FileHandle(path);
			}

			public FileHandle local(String path) {
				return internal(path);
			}

			public String getExternalStoragePath() {
				// Neither external nor local storage is reported as available, and both paths are
				// null.
				return null;
			}

			public boolean isExternalStorageAvailable() {
				return false;
			}

			public String getLocalStoragePath() {
				return null;
			}

			public boolean isLocalStorageAvailable() {
				return false;
			}
		};
	}

	@AfterClass
	public static void restoreFiles() {
		Gdx.files = before;
	}

	static void assumeNatives() {
		// Assume turns a mismatch into a skipped test, not a failure; matches() needs the whole
		// os.arch value to match, so for example aarch64 skips.
		Assume.assumeTrue(System.getProperty("os.arch").matches("amd64|x86_64|x86|i386"));
	}

	@Test
	public void everyBinOpensWithTheEntriesTheCodeLoads() {
		// NEEDED holds one slot per bin id, so adding or removing a bin in B fails here before the
		// loop indexes past the array.
		assertEquals(B.BinNums, NEEDED.length);
		for (int id = 0; id < B.BinNums; id++) {
			String name = B.BinNames[id];
			Bin bin = Bin.getBin(name);
			assertNotNull(name, bin);
			// The adata bin must be the fully cached data kind, txt the normal data kind, and
			// every other bin a picture bin.
			Class<?> expected = id == B.ID_ADATA ? BinDataFullCache.class
					: id == B.ID_TXT ? BinDataNormal.class : BinPicNormal.class;
			assertEquals(name, expected, bin.getClass());
			// Only a lower bound: a bin may hold more entries than the code loads, but bin id 0
			// must hold at least 2507.
			assertTrue(name + " holds " + bin.getResCount(), bin.getResCount() >= NEEDED[id]);
			if (bin instanceof BinPicNormal) {
				for (int i = 0; i < bin.getResCount(); i++) {
					// Every picture entry, not just the needed ones, must have a positive byte
					// length.
					assertTrue(name + " " + i + " is empty", ((BinPicNormal) bin).getLength(i) > 0);
				}
			}
		}
	}

	/** Every picture decodes as Image.createImage decodes it, to the size its header states. */
	@Test
	public void picturesDecode() {
		assumeNatives();
		GdxNativesLoader.load();
		for (String name : B.BinNames) {
			Bin bin = Bin.getBin(name);
			if (!(bin instanceof BinPicNormal)) {
				continue;
			}
			BinPicNormal pic = (BinPicNormal) bin;
			for (int i = 0; i < pic.getResCount(); i++) {
				// Decodes the slice of the bin's shared byte array at this entry's offset and
				// length, and compares it with the size in the entry's header.
				Pixmap p = new Pixmap(pic.getByteData(), pic.getOffset(i), pic.getLength(i));
				assertEquals(name + " " + i, pic.getWidth(i), p.getWidth());
				assertEquals(name + " " + i, pic.getHeight(i), p.getHeight());
				p.dispose();
			}
		}
		Pixmap frame = new Pixmap(Gdx.files.internal("img/00.png"));
		// drawTipBox needs a middle strip beside its 25 + 25 px sides and 60 + 25 px bands
		assertTrue(frame.getWidth() > 50 && frame.getHeight() > 85);
		frame.dispose();
		// This picture only has to decode; dispose frees its native memory.
		new Pixmap(Gdx.files.internal("img/logores/0.png")).dispose();
	}

	/**
	 * The picture caches, with textures on the renderer stand-in: the colour ring disposes the
	 * image it drops for a new pair, and a single bin's loaded images give their own width and
	 * height.
	 */
	@Test
	public void pictureCachesKeepTheirImages() throws Exception {
		assumeNatives();
		GdxNativesLoader.load();
		// Texture creation calls Gdx.gl, so a dynamic proxy implementing GL10 routes every call to
		// a StandInGL handler and no GL context is needed.
		Gdx.gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class }, new StandInGL());
		BinPicNormal pic = (BinPicNormal) Bin.getBin("load");
		Image first = pic.loadColorTemp(0, 0);
		// Fills every slot of colorImageCache with palette 0 images, index 0 first, so the ring is
		// full and first is its oldest image.
		for (int i = 1; i < pic.colorImageCache.length; i++) {
			pic.loadColorTemp(i, 0);
		}
		assertNotNull(first.region);
		// a second palette: one pair more than the ring holds
		ColorGroup.Colors[1] = ColorGroup.Colors[0];
		pic.loadColorTemp(0, 1);
		ColorGroup.Colors[1] = null;
		// The extra pair pushed out the oldest image, and its disposal shows as a null region.
		assertNull(first.region);

		BinPicSingle single = new BinPicSingle();
		// The cache is set directly to one 8 x 4 image, so the sizes must come from the loaded
		// image, not from a bin header.
		single.imgCache = new Image[] { Image.createImage(new Pixmap(8, 4, Pixmap.Format.RGBA8888)) };
		assertEquals(8, single.getWidth(0));
		assertEquals(4, single.getHeight(0));
	}

	@Test
	public void textTablesParseIntoTheRowsTheRulesUse() throws Exception {
		Data.loadarchieve(Bin.getBin("txt").open(4));
		Data.loadcard(Bin.getBin("txt").open(5));
		Data.loaddaily(Bin.getBin("txt").open(6));
		Data.loadholiday(Bin.getBin("txt").open(8));
		Data.loadStrings(Bin.getBin("txt").open(11));
		Data.loadliveness(Bin.getBin("txt").open(9));
		Data.loadrole(Bin.getBin("txt").open(10));

		// achievements: maxLevel + 1 rows each, requests rising level by level
		int row = 0;
		for (int id = 0; id < Archieve.NUM; id++) {
			for (int level = 1; level < Archieve.getMaxLevel(id); level++) {
				// Each achievement spans maxLevel + 1 rows starting at row. With maxLevel 3 this
				// compares row + 1 with row and row + 2 with row + 1, and the next id starts at
				// row + 4.
				assertTrue(Data.archieverequest[row + level] > Data.archieverequest[row + level - 1]);
			}
			row += Archieve.getMaxLevel(id) + 1;
		}
		// The spans must add up to the table length, so no row is missing or left over.
		assertEquals(row, Data.archievename.length);
		assertNotNull(Data.archievename[row - 1]);

		// cards: one row per id; weights drawn out of 100 by Tarot, Wanted and the level-up box
		assertEquals(Card.ALL, Data.cardid.length);
		int common = 0, best = 0, bestCards = 0, box = 0;
		for (int i = 0; i < Card.ALL; i++) {
			// Ids equal their row index, so a lookup by card id is a lookup by row.
			assertEquals(i, Data.cardid[i]);
			common += Data.cardcommon[i];
			best += Data.cardbest[i];
			// Since best sums to 100 over all cards and also over the first ALL_NUM, the best
			// weights of the cards past ALL_NUM add up to zero.
			if (i < Card.ALL_NUM) {
				bestCards += Data.cardbest[i];
				box += Data.cardbox[i];
			}
		}
		assertEquals(100, common);
		assertEquals(100, best);
		assertEquals(100, bestCards);
		assertEquals(100, box);
		assertNotNull(Data.cardintro[Card.ALL - 1]);

		// daily tasks: the 24 saved counters; liveness enough for all 5 boxes (20 each)
		assertEquals(24, Data.dailyintro.length);
		int liveness = 0;
		for (int i = 0; i < 24; i++) {
			assertTrue(Data.dailyintro[i].contains("$"));
			liveness += Data.dailyreward[i];
		}
		// Five boxes at 20 each need at least 100 liveness in total.
		assertTrue(liveness >= 100);
		assertEquals(5, Data.livenessreward.length);
		for (String reward : Data.livenessreward) {
			String[] v = reward.split(",");
			// Each reward's first field must be positive; the fields after it must be card ids
			// below Card.ALL.
			assertTrue(Integer.parseInt(v[0]) > 0);
			for (int i = 1; i < v.length; i++) {
				assertTrue(Integer.parseInt(v[i]) < Card.ALL);
			}
		}

		// holidays: 7 (icons 2..8), dates within one month, in date order
		assertEquals(7, Holiday.getNum());
		int last = 0;
		for (int i = 0; i < Holiday.getNum(); i++) {
			int[] d = Holiday.getDate(i);
			// Each date's key is d[0] * 100 plus a day. For d = {2, 14, 16}, the start key 214
			// must exceed the previous end key, and 216 becomes the bar the next holiday must
			// start above.
			assertTrue(d[1] <= d[2] && d[0] * 100 + d[1] > last);
			last = d[0] * 100 + d[2];
		}

		// roles: 8; roles 4..7 unlock by money, which the progress bar divides by
		assertEquals(Role.ROLE_NUM, Data.rolename.length);
		for (int i = 4; i < Role.ROLE_NUM; i++) {
			// A zero here would make the progress bar divide by zero.
			assertTrue(Role.getRequestMinMoney(i) > 0);
		}

		// strings: 79 ids then 80 strings; the placeholders the callers fill in
		assertEquals(79, Data.stringsid.length);
		assertNotNull(Data.stringsstrings[79]);
		assertTrue(Data.stringsstrings[1].contains("$") && Data.stringsstrings[1].contains("@"));
		for (int i : new int[] { 10, 31, 42, 54, 58, 63, 65 }) {
			assertTrue("string " + i, Data.stringsstrings[i].contains("$"));
		}
		for (int i : new int[] { 49, 72 }) {
			// The -1 limit keeps trailing empty pieces, so the piece count minus one counts every
			// "$": "a$b$c$" gives 4 pieces, so 3.
			assertEquals("string " + i, 3, Data.stringsstrings[i].split("\\$", -1).length - 1);
		}
		assertEquals(2, Data.stringsstrings[67].split("\\$", -1).length - 1);

		// about and help texts
		for (int entry : new int[] { 1, 7 }) {
			Text t = new Text();
			t.setText(Bin.getBin("txt").open(entry));
			assertTrue(t.lines > 0);
		}
	}

	/**
	 * Each font of GSPlay.loadFont holds every character of the tables once, and the font file
	 * has a glyph for it.
	 */
	@Test
	public void fontsHoldTheCharactersOfTheTables() throws Exception {
		Set<Character> table = new HashSet<Character>();
		// Characters from entries 1 and 4 to 11 are merged into one set that every font must
		// cover.
		for (int entry : new int[] { 1, 4, 5, 6, 7, 8, 9, 10, 11 }) {
			Text t = new Text();
			t.setText(Bin.getBin("txt").open(entry));
			for (int i = 0; i < t.lines; i++) {
				for (char c : t.getString(i).toCharArray()) {
					table.add(c);
				}
			}
		}
		String[] f = FontStrings.fileStrings;
		assertEquals(15, f.length);
		// Each font string is assembled from fileStrings pieces in this order; sizes is indexed in
		// parallel with it.
		String[] fonts = { FontStrings.fontString, f[14] + f[8], f[2] + f[6] + f[13] + f[0] + f[5] + f[1],
				f[4] + f[12], f[9] };
		int[] sizes = { 18, 30, 22, 20, 12 };
		for (String font : fonts) {
			Set<Character> seen = new HashSet<Character>();
			for (char c : font.toCharArray()) {
				// Set.add returns false on a repeat, so any character listed twice fails.
				assertTrue("twice: " + c, seen.add(c));
			}
			for (char c : table) {
				assertTrue("missing: " + c, seen.contains(c));
			}
		}

		assumeNatives();
		GdxNativesLoader.load();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/yahei_1.ttf"));
		for (int i = 0; i < fonts.length; i++) {
			// Each size gets its own packer with 1024 x 1024 pages and 2 px padding, so one size's
			// glyphs do not fill another's pages.
			PixmapPacker packer = new PixmapPacker(1024, 1024, Pixmap.Format.RGBA8888, 2, false);
			FreeTypeBitmapFontData data = generator.generateData(sizes[i], fonts[i], false, packer);
			for (char c : table) {
				if (!Character.isWhitespace(c)) {
					// Whitespace is skipped, since a space glyph can have zero width.
					assertTrue("no glyph: " + c, data.getGlyph(c).width > 0);
				}
			}
			packer.dispose();
		}
		generator.dispose();
	}

	/** Every frame st.Role plays has a group whose piece names a picture in rp0..rp7. */
	@Test
	public void roleFramesNameRolePictures() throws Exception {
		int[] pictures = new int[8];
		for (int r = 0; r < 8; r++) {
			pictures[r] = Bin.getBin("rp" + r).getResCount();
		}
		// Reflection reads the private per-piece arrays that loadRawGroup fills.
		Field pic = SimpleGroup.class.getDeclaredField("pic");
		Field picBin = SimpleGroup.class.getDeclaredField("picBin");
		pic.setAccessible(true);
		picBin.setAccessible(true);
		SimpleGroups groups = new SimpleGroups("adata", 4);
		for (String table : new String[] { "FRAME_DATA", "FRAME_DATA_2", "FRAME_DATA_CLOTH", "FRAME_DATA_CLOTH_2" }) {
			Field field = Role.class.getDeclaredField(table);
			field.setAccessible(true);
			for (int[] row : (int[][]) field.get(null)) {
				// Each row holds (first, last) pairs, one per action, and both ends of a frame
				// range are inclusive.
				for (int act = 0; act < row.length; act += 2) {
					for (int frame = row[act]; frame <= row[act + 1]; frame++) {
						SimpleGroup group = groups.loadRawGroup(frame);
						assertTrue(groups.getWidth() > 0 && groups.getHeight() > 0);
						int[] pics = (int[]) pic.get(group), bins = (int[]) picBin.get(group);
						assertTrue(pics.length > 0);
						for (int k = 0; k < pics.length; k++) {
							assertTrue(bins[k] >= 0 && bins[k] < 8);
							// The low 12 bits of each piece index must fall below the picture
							// count of the rp bin that the piece names.
							assertTrue((pics[k] & 4095) < pictures[bins[k]]);
						}
					}
				}
			}
		}
	}

	@Test
	public void soundsParticlesAndSpineFilesRead() throws Exception {
		for (String[] names : new String[][] { Sound.SOUND_FILE, Sound.SOUND_REPLACE_FILE, Sound.SOUND_REPLACE_FILE_0 }) {
			for (String name : names) {
				// The whole file is read, and its first four bytes must be the Ogg page marker
				// "OggS"; ISO-8859-1 maps each byte to exactly one char.
				assertTrue(name, new String(Gdx.files.internal("sound/" + name).readBytes(), 0, 4, "ISO-8859-1")
						.equals("OggS"));
			}
		}
		for (String name : Sound.MUSIC_FILE) {
			assertTrue(name, new String(Gdx.files.internal("music/" + name).readBytes(), 0, 4, "ISO-8859-1")
					.equals("OggS"));
		}

		for (String name : PARTICLES) {
			ParticleEffect effect = new ParticleEffect();
			effect.loadEmitters(Gdx.files.internal("particle/" + name));
			assertFalse(name, effect.getEmitters().size == 0);
			for (ParticleEmitter emitter : effect.getEmitters()) {
				// Only the file name of each emitter's image path is kept and looked up under
				// particle/, so paths saved elsewhere still resolve.
				assertTrue(name, Gdx.files.internal("particle/" + new File(emitter.getImagePath()).getName()).exists());
			}
		}

		FileHandle atlasFile = Gdx.files.internal("spine/effect_broken.atlas");
		// The page images are looked up beside the atlas file, without flipping.
		TextureAtlas.TextureAtlasData atlas = new TextureAtlas.TextureAtlasData(atlasFile, atlasFile.parent(), false);
		for (TextureAtlas.TextureAtlasData.Page page : atlas.getPages()) {
			assertTrue(page.textureFile.exists());
		}
		Set<String> regions = new HashSet<String>();
		for (TextureAtlas.TextureAtlasData.Region region : atlas.getRegions()) {
			regions.add(region.name);
		}
		JsonValue skeleton = new JsonReader().parse(Gdx.files.internal("spine/effect_broken.json"));
		assertNotNull(skeleton.get("animations").get("animation"));
		JsonValue skin = skeleton.get("skins").get("default");
		// Each slot's default attachment must appear in the default skin under the slot's name,
		// and as a region of the atlas.
		for (JsonValue slot = skeleton.get("slots").child(); slot != null; slot = slot.next()) {
			String attachment = slot.getString("attachment");
			assertNotNull(skin.get(slot.getString("name")).get(attachment));
			assertTrue(regions.contains(attachment));
		}
	}
}
