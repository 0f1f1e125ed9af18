/*
 * Static drawing helpers that forward to the graphics object held by GCanvas.g, plus AddRF, which
 * composes two rf transform codes in the range 0 to 7 into one. Code 0 acts as the identity on
 * either side. The rest of the composition comes from a fixed lookup of nested switches.
 */
package com.dralatec.pub;

public class Functions
{
	
	public static void fillRect(int x, int y, int w, int h, int color, int alpha) {}
	
	/**
	 * Forwards unchanged to GCanvas.g; the rf overload below does the same with a transform code.
	 */
	public static void drawPartImage(Image img, int posx, int posy, int srcx, int srcy, int srcw, int srch,
			int anchor){
		GCanvas.g.drawPartImage( img, posx, posy, srcx, srcy, srcw, srch, anchor );
	}

	public static void drawPartImage(Image img, int x, int y, int srcX, int srcY, int srcW, int srcH, int anchor, int rf)
	{
		GCanvas.g.drawPartImage( img, x, y, srcX, srcY, srcW, srcH, anchor, rf );
		
	}

	/**
	 * Composes f0 then f1 into one code. Order matters: AddRF(4, 5) is 2, but AddRF(5, 4) is 1.
	 */
	public static int AddRF( int f0, int f1 )
	{
		int ret;
		ret = f1;
		// A zero on either side returns the other code unchanged, so AddRF(0, 6) is 6 and AddRF(6,
		// 0) is 6.
		if ( f0 == 0 )
		{
			return ret;
		}
		if ( f1 == 0 )
		{
			ret = f0;
			return ret;
		}
		// combinations outside the table fall back to the plain sum
		switch ( f0 )
		{
		// For f0 from 1 to 3, every table entry equals f0 XOR f1; for example, AddRF(1, 2) is 3
		// and AddRF(2, 6) is 4.
		case 1:
			switch ( f1 )
			{
			case 1:
				ret = 0;
				break;
			case 2:
				ret = 3;
				break;
			case 3:
				ret = 2;
				break;
			case 4:
				ret = 5;
				break;
			case 5:
				ret = 4;
				break;
			case 6:
				ret = 7;
				break;
			case 7:
				ret = 6;
				break;
			default:
				ret = f1 + f0;
				break;
			}
			break;
		case 2:
			switch ( f1 )
			{
			case 1:
				ret = 3;
				break;
			case 2:
				ret = 0;
				break;
			case 3:
				ret = 1;
				break;
			case 4:
				ret = 6;
				break;
			case 5:
				ret = 7;
				break;
			case 6:
				ret = 4;
				break;
			case 7:
				ret = 5;
				break;
			default:
				ret = f1 + f0;
				break;
			}
			break;
		case 3:
			switch ( f1 )
			{
			case 1:
				ret = 2;
				break;
			case 2:
				ret = 1;
				break;
			case 3:
				ret = 0;
				break;
			case 4:
				ret = 7;
				break;
			case 5:
				ret = 6;
				break;
			case 6:
				ret = 5;
				break;
			case 7:
				ret = 4;
				break;
			default:
				ret = f1 + f0;
				break;
			}
			break;
		// For f0 from 4 to 7, the entries do not follow XOR; 4 and 7 each undo themselves, while 5
		// composed with itself gives 3 and 5 with 6 gives 0.
		case 4:
			switch ( f1 )
			{
			case 1:
				ret = 6;
				break;
			case 2:
				ret = 5;
				break;
			case 3:
				ret = 7;
				break;
			case 4:
				ret = 0;
				break;
			case 5:
				ret = 2;
				break;
			case 6:
				ret = 1;
				break;
			case 7:
				ret = 3;
				break;
			default:
				ret = f1 + f0;
				break;
			}
			break;
		case 5:
			switch ( f1 )
			{
			case 1:
				ret = 7;
				break;
			case 2:
				ret = 4;
				break;
			case 3:
				ret = 6;
				break;
			case 4:
				ret = 1;
				break;
			case 5:
				ret = 3;
				break;
			case 6:
				ret = 0;
				break;
			case 7:
				ret = 2;
				break;
			default:
				ret = f1 + f0;
				break;
			}
			break;
		case 6:
			switch ( f1 )
			{
			case 1:
				ret = 4;
				break;
			case 2:
				ret = 7;
				break;
			case 3:
				ret = 5;
				break;
			case 4:
				ret = 2;
				break;
			case 5:
				ret = 0;
				break;
			case 6:
				ret = 3;
				break;
			case 7:
				ret = 1;
				break;
			default:
				ret = f1 + f0;
				break;
			}
			break;
		case 7:
			switch ( f1 )
			{
			case 1:
				ret = 5;
				break;
			case 2:
				ret = 6;
				break;
			case 3:
				ret = 4;
				break;
			case 4:
				ret = 3;
				break;
			case 5:
				ret = 1;
				break;
			case 6:
				ret = 2;
				break;
			case 7:
				ret = 0;
				break;
			default:
				ret = f1 + f0;
				break;
			}
			break;
		default:
			ret = f1 + f0;
			break;
		}
		return ret;
	}

}
