/*
 * Static text helpers: they load a string table from a binary stream, draw text through the shared
 * GCanvas graphics, split text into lines at a separator and at a pixel width, and measure text
 * width while skipping inline color markers. All widths come from charWidth and stringWidth on
 * GCanvas.g.font, so line wraps match the font that is currently set. setClip and resumeClip form
 * a pair on the Graphics save/restore stack.
 */
package com.dralatec.text;

import com.dralatec.pub.GCanvas;

import java.io.DataInputStream;
import java.util.Vector;

import st.ConfigText;
import st.Graphics;

public class TextUtil {
	
	public static final byte SCROLL_DISABLE=0;
	public static final byte SCROLL_BY_PIXEL=1;
	public static final byte SCROLL_BY_LINE=2;
	public static final byte SCROLL_BY_PAGE=3;
	
	public static final byte DYNAMIC_TYPEWRITE=1;
	
	/**
	 * Lazily allocated and shared by all callers; recordClip fills it with x, y, width and height
	 * of the current clip.
	 */
	private static int[] oldClip;
	
	/**
	 * The stream holds a line count N, then N unsigned-short line lengths, then an int byte count
	 * and that many UTF-8 bytes; for example, lengths 3 and 2 give offsets [0,3,5] and slices
	 * (0,3) and (3,5) of the decoded text.
	 */
	protected static String [] load(DataInputStream dis)throws Exception{
		int lines=dis.readUnsignedShort();
		int [] offset=new int[lines+1];
		for(int i=1;i<=lines;i++){
			// Offsets are kept as int, so a running total above 32767 stays positive.
			offset[i]=dis.readUnsignedShort()+offset[i-1];
		}
		int bytes=dis.readInt();
		byte [] strbytes=new byte[bytes];
		// The whole buffer is filled before the decode below uses the full count.
		dis.readFully(strbytes, 0, bytes);
		String strbuf=new String(strbytes,0,bytes,"UTF-8");
		
		String strs[]=new String[lines];
		for(int i=0;i<lines;i++){
			strs[i]=strbuf.substring(offset[i], offset[i+1]);
		}
		// The caller's stream is closed here, so it cannot be read again after this call.
		dis.close();
		System.gc();
		return strs;
	}
	
	/**普通文本*/
	public static void drawString(String text,int x,int y,int anchor){
		GCanvas.g.drawString(text, x, y, anchor);
	}
	
	/**有边框文本*/
	public static void drawStringWithBorder(String text,int x,int y,int anchor,int colorNormal,int colorBorder){		
		// The four copies drawn one pixel off in each direction form an outline; when both colors
		// match that outline would not show, so only the final draw runs, which also leaves
		// colorNormal set.
		if(colorNormal!=colorBorder){
			GCanvas.g.setColor(colorBorder);
			GCanvas.g.drawString(text, x-1, y, anchor);
			GCanvas.g.drawString(text, x+1, y, anchor);
			GCanvas.g.drawString(text, x, y-1, anchor);
			GCanvas.g.drawString(text, x, y+1, anchor);
		}
		GCanvas.g.setColor(colorNormal);
		GCanvas.g.drawString(text, x, y, anchor);
	}
	
	/**颜色标识符总长度（标识符加颜色值）*/
	protected static int getColorSeparLength(String colorSepar,boolean usePalette){
		// A marker and its value take, for example, 1+6=7 chars for "#" with hex colors, or 1+2=3
		// with palette indexes.
		return (usePalette?2:6)+colorSepar.length();
	}
	
	/**解析颜色值，调色板索引越界时返回-1*/
	protected static int getColor(String data,String colorSepar,boolean usePalette){
		// The rest of data after the marker is parsed as a hex RGB value or as a decimal palette
		// index, so data must hold exactly the marker plus its digits, or parseInt throws
		// NumberFormatException.
		String str=data.substring(colorSepar.length());
		int color;
		if(!usePalette){
			color=Integer.parseInt(str,16);
		}else{
			int index=Integer.parseInt(str);
			color=(index>=0&&index<ConfigText.TEXT_COLOR_PALETTE.length)?ConfigText.TEXT_COLOR_PALETTE[index]:-1;
		}
		return color;
	}

	/**
	 * 文本换行（依靠字符自动换行）
	 * @param separ 行尾标识符
	 * @param colorSepar 颜色易标识符
	 * @param usePalette 颜色易是否使用调色板
	 * @param lineWidth 行宽
	 */
	protected static String[] splitStringIncludeColorInfo(String str,String separ,String colorSepar,boolean usePalette,int lineWidth){   
		Vector strs=new Vector();
		int j=0;	
		int len=str.length();  
		int separLen=separ.length();
		int colorSeparLen=getColorSeparLength(colorSepar, usePalette);
		int _i=0;
		int _j=0;
		if(len==0){
			strs.addElement(str);
		}
		while(_i<len){  
			_i=str.indexOf(separ,j);
			if(_i==-1){
				_i=len;
			}
			_j=str.indexOf(colorSepar,j);
			if(_j==-1){
				_j=len;
			}
			boolean isfull=false;
			while(!isfull){
				int p=j;
				int width=0;
				while(width<lineWidth&&p<_i){    								
					// Chars before the next color marker add their width; at a marker, p jumps
					// past its full length without adding width, so the marker stays in the line
					// text but takes no space.
					if(p<_j){
						char c=str.charAt(p);   
						width+=charWidth(c);   						
						p++;
					}else{
						//遇上颜色标识符，则跳过标识符的内容
						p+=colorSeparLen;
						_j=str.indexOf(colorSepar,p);
						if(_j==-1){
							_j=len;
						}
					}
				}
				// Same wrap rule as the width-only splitString below, with markers counted as zero
				// width.
				if(p==_i&&width<=lineWidth){
					isfull=true;
				}else if(width>lineWidth){
					p--;
				}
				strs.addElement(str.substring(j,p));
				if(isfull&&p<len){
					p+=separLen;
				}
				j=p;
			}
		}
		String[] result=new String[strs.size()];
		for(int i=0;i<result.length;i++){
			result[i]=(String)strs.elementAt(i);
		}
		return result;
	}
	
	/**按行尾标识符拆分文本，标识符为空时默认以“\n”结尾*/
	public static String[] splitString(String str,String separ){
		// If the string is empty, one empty line is returned.
		Vector strs=new Vector();
		if(separ==null){
			separ="\n";
		}
		int len=str.length();
		int separLen=separ.length();
		int _i=0;
		int j=0;
		if(len==0){
			strs.addElement(str);
		}
		// For "ab\ncd", _i=2 gives "ab" and j=3, then no separator is left, so _i=5 gives "cd"; a
		// trailing separator yields a final empty line.
		while(_i<len){
			_i=str.indexOf(separ,j);
			if(_i==-1){
				_i=len;
			}
			strs.addElement(str.substring(j,_i));
			j=_i+separLen;
		}
		String[] result=new String[strs.size()];
		for(int i=0;i<result.length;i++){
			result[i]=(String)strs.elementAt(i);
		}
		return result;
	}
	
	/**按行尾标识符及行宽拆分文本，标识符为空时默认以“\n”结尾*/
	public static String[] splitString(String str,String separ,int lineWidth){
		Vector strs=new Vector();
		if(separ==null){
			separ="\n";
		}
		int len=str.length();
		int separLen=separ.length();
		int _i=0;
		int j=0;
		if(len==0){
			strs.addElement(str);
		}
		while(_i<len){
			_i=str.indexOf(separ,j);
			if(_i==-1){
				_i=len;
			}
			boolean isfull=false;
			while(!isfull){
				int p=j;
				int width=0;
				// Adding a float width to the int total truncates each sum to an int.
				while(width<lineWidth&&p<_i){
					char c=str.charAt(p);
					width+=charWidth(c);
					p++;
				}
				// With lineWidth 20 and chars 8 wide, "abcd" stops at width 24 after c, so p steps
				// back and "ab" is emitted; then "cd" ends at width 16 and closes the line. At an
				// exact fit, the line is emitted with nothing removed.
				if(p==_i&&width<=lineWidth){
					isfull=true;
				}else if(width>lineWidth){
					p--;
				}
				strs.addElement(str.substring(j,p));
				// Skips the separator only when the line ended there, not after a width wrap.
				if(isfull&&p<len){
					p+=separLen;
				}
				j=p;
			}
		}
		String[] result=new String[strs.size()];
		for(int i=0;i<result.length;i++){
			result[i]=(String)strs.elementAt(i);
		}
		return result;
	}
	
	/**文本实际宽度（不计颜色标识符）*/
	public static float getRealStringWidth(String str,String colorSepar,boolean usePalette,boolean enableChangeColor){
		if(colorSepar!=null&&enableChangeColor){
			int len=str.length();
			int colorSeparLen=getColorSeparLength(colorSepar, usePalette);
			int j=0;
			int _j=0;
			int lineWidth=0;
			while(_j<len){
				_j=str.indexOf(colorSepar,j);
				if(_j==-1){
					_j=len;
				}
				// Sums the width of each segment between markers; for "ab#FF0000cd" with "#" and
				// hex colors, that is width("ab")+width("cd"), each sum truncated to an int.
				lineWidth=(int)(lineWidth+stringWidth(str.substring(j,_j)));
				if(_j<len){
					j=_j+colorSeparLen;
				}
			}
			return lineWidth;
		}
		return stringWidth(str);
	}
	
	public static float charWidth(char c){
		return GCanvas.g.font.charWidth(c);
	}
	
	public static float stringWidth(String str){
		return GCanvas.g.font.stringWidth(str);
	}
	
	public static float lineHeight(int lineMargin){
		return GCanvas.g.font.font.getLineHeight()+lineMargin;
	}
	
	public static void setClip(Graphics g,int x,int y,int w,int h){
		// The save must be undone by a matching resumeClip, which pops this state along with the
		// clip.
		g.save();
		g.clipRect(x, y, w, h);
	}
	
	public static void recordClip(Graphics g){
		if(oldClip==null){
			oldClip=new int[4];
		}
		oldClip[0]=g.getClipX();
		oldClip[1]=g.getClipY();
		oldClip[2]=g.getClipWidth();
		oldClip[3]=g.getClipHeight();
	}
	
	public static void resumeClip(Graphics g){
		g.restore();
	}
}
