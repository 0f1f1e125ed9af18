/*
 * Static tables filled from pipe-delimited text streams, with one loader per table. Each loader
 * reads the stream into a Text, closes the stream, sizes its arrays by the line count and parses
 * columns in a fixed order. Index i in every array of one loader refers to the same line, so the
 * parallel arrays stay aligned. A loader must run before its fields are read; until then they are
 * null.
 */
package st.data;

import com.dralatec.pub.Text;

import java.io.DataInputStream;

public class Data {
	public static String[] archievename;
	public static String[] archieveinfo;
	public static int[] archievereward;
	public static int[] archieverequest;

	public static byte[] cardid;
	public static String[] cardname;
	public static byte[] cardtype;
	public static byte[] cardrequestViplv;
	public static short[] cardbasePrice;
	public static String[] cardintro;
	public static byte[] cardlevel;
	public static byte[] cardcommon;
	public static byte[] cardbest;
	public static byte[] cardbox;

	public static String[] dailyintro;
	public static byte[] dailyreward;
	public static int[] dailyrequest;

	public static String[] dlgbomb;
	public static String[] dlglose;
	public static String[] dlgwait;
	public static String[] dlgwin;

	public static String[] holidaytitle;
	public static String[] holidaydate;
	public static String[] holidaycontent;

	public static byte[] livenessliveness;
	public static String[] livenessreward;

	public static String[] rolename;
	public static int[] roleprice;
	public static int[] rolerequest;

	public static String[] stringsid;
	public static String[] stringsstrings;

	/**
	 * Columns are name, info, reward and request. A line with fewer than four fields or a
	 * non-numeric number throws, and the catch only prints it. The arrays stay allocated, but the
	 * remaining entries keep their default null or zero.
	 */
	public static void loadarchieve(final DataInputStream dis) {

		try {
			final Text t = new Text();
			t.setText(dis);
			// The stream is closed as soon as setText returns; all further reads come from t.
			dis.close();
			final int count = t.lines;
			Data.archievename = new String[count];
			Data.archieveinfo = new String[count];
			Data.archievereward = new int[count];
			Data.archieverequest = new int[count];

			for (int i = 0; i < count; i++) {
				final String[] tmp = Text.splitString(t.getString(i), "|");
				Data.archievename[i] = tmp[0];
				Data.archieveinfo[i] = tmp[1];
				Data.archievereward[i] = Integer.parseInt(tmp[2]);
				Data.archieverequest[i] = Integer.parseInt(tmp[3]);
			}
			t.dispose();
		} catch (final Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Each line has ten columns in the order assigned below. Byte fields reject values outside
	 * -128 to 127, and cardbasePrice rejects values outside the short range. Either case throws
	 * NumberFormatException and stops the load at that line.
	 */
	public static void loadcard(final DataInputStream dis) {

		try {
			final Text t = new Text();
			t.setText(dis);
			dis.close();
			final int count = t.lines;
			Data.cardid = new byte[count];
			Data.cardname = new String[count];
			Data.cardtype = new byte[count];
			Data.cardrequestViplv = new byte[count];
			Data.cardbasePrice = new short[count];
			Data.cardintro = new String[count];
			Data.cardlevel = new byte[count];
			Data.cardcommon = new byte[count];
			Data.cardbest = new byte[count];
			Data.cardbox = new byte[count];

			for (int i = 0; i < count; i++) {
				final String[] tmp = Text.splitString(t.getString(i), "|");
				Data.cardid[i] = Byte.parseByte(tmp[0]);
				Data.cardname[i] = tmp[1];
				Data.cardtype[i] = Byte.parseByte(tmp[2]);
				Data.cardrequestViplv[i] = Byte.parseByte(tmp[3]);
				Data.cardbasePrice[i] = Short.parseShort(tmp[4]);
				Data.cardintro[i] = tmp[5];
				Data.cardlevel[i] = Byte.parseByte(tmp[6]);
				Data.cardcommon[i] = Byte.parseByte(tmp[7]);
				Data.cardbest[i] = Byte.parseByte(tmp[8]);
				Data.cardbox[i] = Byte.parseByte(tmp[9]);
			}
			t.dispose();
		} catch (final Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Columns are intro, then reward parsed as a byte, then request parsed as an int.
	 */
	public static void loaddaily(final DataInputStream dis) {

		try {
			final Text t = new Text();
			t.setText(dis);
			dis.close();
			final int count = t.lines;
			Data.dailyintro = new String[count];
			Data.dailyreward = new byte[count];
			Data.dailyrequest = new int[count];

			for (int i = 0; i < count; i++) {
				final String[] tmp = Text.splitString(t.getString(i), "|");
				Data.dailyintro[i] = tmp[0];
				Data.dailyreward[i] = Byte.parseByte(tmp[1]);
				Data.dailyrequest[i] = Integer.parseInt(tmp[2]);
			}
			t.dispose();
		} catch (final Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Each line carries four dialog variants, one per column, so the four arrays share the same
	 * index for one entry.
	 */
	public static void loaddlg(final DataInputStream dis) {

		try {
			final Text t = new Text();
			t.setText(dis);
			dis.close();
			final int count = t.lines;

			Data.dlgwait = new String[count];
			Data.dlgbomb = new String[count];
			Data.dlglose = new String[count];
			Data.dlgwin = new String[count];

			for (int i = 0; i < count; i++) {
				final String[] tmp = Text.splitString(t.getString(i), "|");
				Data.dlgwait[i] = tmp[0];
				Data.dlgbomb[i] = tmp[1];
				Data.dlglose[i] = tmp[2];
				Data.dlgwin[i] = tmp[3];
			}
			t.dispose();
		} catch (final Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Each line has three text columns: title, date and content. Nothing is parsed as a number, so
	 * only a short line can abort the load.
	 */
	public static void loadholiday(final DataInputStream dis) {

		try {
			final Text t = new Text();
			t.setText(dis);
			dis.close();
			final int count = t.lines;
			Data.holidaytitle = new String[count];
			Data.holidaydate = new String[count];
			Data.holidaycontent = new String[count];

			for (int i = 0; i < count; i++) {
				final String[] tmp = Text.splitString(t.getString(i), "|");
				Data.holidaytitle[i] = tmp[0];
				Data.holidaydate[i] = tmp[1];
				Data.holidaycontent[i] = tmp[2];
			}
			t.dispose();
		} catch (final Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Columns are a liveness value parsed as a byte, then reward text kept unparsed.
	 */
	public static void loadliveness(final DataInputStream dis) {

		try {
			final Text t = new Text();
			t.setText(dis);
			dis.close();
			final int count = t.lines;
			Data.livenessliveness = new byte[count];
			Data.livenessreward = new String[count];

			for (int i = 0; i < count; i++) {
				final String[] tmp = Text.splitString(t.getString(i), "|");
				Data.livenessliveness[i] = Byte.parseByte(tmp[0]);
				Data.livenessreward[i] = tmp[1];
			}
			t.dispose();
		} catch (final Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Columns are name, price and request, with the last two parsed as ints.
	 */
	public static void loadrole(final DataInputStream dis) {

		try {
			final Text t = new Text();
			t.setText(dis);
			dis.close();
			final int count = t.lines;
			Data.rolename = new String[count];
			Data.roleprice = new int[count];
			Data.rolerequest = new int[count];

			for (int i = 0; i < count; i++) {
				final String[] tmp = Text.splitString(t.getString(i), "|");
				Data.rolename[i] = tmp[0];
				Data.roleprice[i] = Integer.parseInt(tmp[1]);
				Data.rolerequest[i] = Integer.parseInt(tmp[2]);
			}
			t.dispose();
		} catch (final Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Copies s.length consecutive lines starting at index into s. The caller advances index by the
	 * same length to move to the next block.
	 */
	private static void addStrings(final String[] s, final Text t,
			final int index) {

		for (int i = 0; i < s.length; i++) {
			s[i] = t.getString(index + i);
		}
	}

	/**
	 * Lines here are not split. The first 79 lines fill stringsid and the next 80 fill
	 * stringsstrings, so the stream needs 159 lines for both arrays to be filled.
	 */
	public static void loadStrings(final DataInputStream dis) {

		try {
			final Text t = new Text();
			t.setText(dis);
			dis.close();
			int index = 0;
			Data.stringsid = new String[79];
			Data.addStrings(Data.stringsid, t, index);
			index += Data.stringsid.length;
			Data.stringsstrings = new String[80];
			Data.addStrings(Data.stringsstrings, t, index);
			index += Data.stringsstrings.length;
			t.dispose();
		} catch (final Exception err) {
			err.printStackTrace();
		}
	}
}
