/*
 * Rewrites a packed RGBA color whose RGB part matches one of the paired old colors; the static
 * Colors table fills only slot 0 of its ten.
 */
package st;

public class ColorGroup
{
	public int[] colors_old = null;
	public int[] colors_new = null;
	
	static public final int LENGTH = 10;
	static public ColorGroup[] Colors = new ColorGroup[LENGTH];
	
	static
	{
		int i = 0;
		Colors[i++] = new ColorGroup(new int[]{0x0820}, new int[]{0xFF0000});
	}
	
	public ColorGroup(int[] oldcolor, int[] newcolor)
	{
		colors_old = oldcolor;
		colors_new = newcolor;
	}
	
	public int getColor(int srcColorRGBA)
	{
		int ret = srcColorRGBA;
		for(int i = 0; i < colors_old.length; i++)
		{
			// The shift drops the alpha byte and the mask clears any sign-extended bits, so
			// 0x000820FF matches 0x0820 and becomes 0xFF0000FF, with alpha kept.
			if(((srcColorRGBA >> 8) & 0xFFFFFF) ==  (colors_old[i] & 0xFFFFFF)) 
			{
				ret = ((colors_new[i] & 0xFFFFFF) << 8) | (srcColorRGBA & 0xFF);
				break;
			}
		}
		return ret;
	}
}
