/*
 * Keeps a fixed registry of loaded resource bins and builds them from asset files whose first byte
 * picks the subclass. getBin reads that byte, lets the chosen subclass parse the rest of the
 * stream, then registers the result. onPause and onResume walk the registry to release and rebuild
 * each registered bin's textures. A bin leaves the registry through remove, which its dispose
 * implementations call with managedID.
 */
package com.dralatec.bin;

import com.badlogic.gdx.Gdx;
import com.dralatec.pub.Image;

import java.io.DataInputStream;

public abstract class Bin {
	private static final int TYPE_PIC_NORMAL = 0; //Bin文件包含多张图片，初始化时读Bin文件
	private static final int TYPE_DATA_MULTI = 1; //Bin文件只包含一组数据 多个bin文件
	private static final int TYPE_PIC_SINLE = 2; //Bin文件包含多张图片
	private static final int TYPE_DATA_NORMAL = 3; //Bin文件只包含一组数据
	private static final int TYPE_PIC_FULLCACHE = 4; //Bin文件包含多张图片，初始化后会将所有的图片都生成一遍缓存
	private static final int TYPE_DATA_FULLCACHE = 5; //Bin文件只包含一组数据
	
	public static final boolean showBinLog = false;
	
	/**
	 * Registry slots, where a null entry is free; at most 100 bins are tracked at once.
	 */
	private static Bin[] ManagedBins = new Bin[100];

	/**
	 * Stores the bin in the first free slot and returns its index, or -1 when all slots are taken,
	 * in which case the bin stays untracked.
	 */
	private static int add(Bin ls) {
		int i;
		for (i = 0; i< ManagedBins.length; i++){
			if (ManagedBins[i] == null) {
				ManagedBins[i] = ls;
				return i;
			}
		}
		return -1;
	}

	/**
	 * Negative ids, such as the -1 of an untracked or already disposed bin, are ignored.
	 */
	public static void remove(int i){
		if (i>=0) ManagedBins[i] = null;
	}

	public static void onResume() {
		for (int i = 0; i < ManagedBins.length; i++){
			if (ManagedBins[i]!= null) ManagedBins[i].reload();
		}
	}
	public static void onPause() {
		for (int i = 0; i < ManagedBins.length; i++){
			if (ManagedBins[i]!= null) ManagedBins[i].disposeTexture();
		}		
	}
	
	/**
	 * Paths are resolved under bin/. A type byte other than 0, 3 or 5 leaves bp null, so setting
	 * managedID throws into the catch and null is returned; read errors likewise print and return
	 * null.
	 */
	public static Bin getBin(String f) {
		Bin bp = null;		
		f = "bin/"+f;
		int mid;
		DataInputStream dis;
		try {
			dis = new DataInputStream(Gdx.files.internal(f).read());
			int type = dis.readByte();
			switch (type) {
			case TYPE_PIC_NORMAL:
				BinPicNormal bn = new BinPicNormal();
				bn.fileName = f;
				bn.BinType = type;
				bn.load(dis,-1);
				bp = bn;
				break;
			case TYPE_DATA_NORMAL:
				BinDataNormal bdn = new BinDataNormal();
				bdn.fileName = f;
				bdn.BinType = type;
				bdn.load(dis);
				bp = bdn;
				break;
			case TYPE_DATA_FULLCACHE:
				BinDataFullCache bdf = new BinDataFullCache();
				bdf.fileName = f;
				bdf.BinType = type;
				bdf.load(dis);
				bp = bdf;
				break;
			}
			
			try{
				dis.close();
			}catch(Exception e){}
			
			mid = add(bp);
			bp.managedID = mid;
			
		} catch (Exception err) {
			err.printStackTrace();
			return null;
		}
		return bp;
	}
	
	protected String fileName;
	public Image imgImageTemp;
	public int managedID = -1;	
	protected int randNum = 0;
	protected int numResource = 0;
	public int BinType = 0;

	public abstract byte[] getBinaryArray();

	public abstract int getBinaryArrayLength(int i);

	public abstract int getBinaryArrayOffset(int i);

	public abstract DataInputStream open(int sourceid) throws Exception;
	
	/**
	 * The offset table has one entry more than there are resources, its last entry marking the end
	 * of the data, hence the minus one.
	 */
	public int getResCount() { return numResource - 1; }
	
	public abstract int getWidth(int i);
	public abstract int getHeight(int i);
	public abstract int loadBinaryData(int sourceid);

	public abstract void reload();

	public abstract void disposeTexture();
	public abstract void dispose();

	public abstract void dispose(boolean clearCache);

	public abstract void clearCache();

	public abstract Image loadColorTemp(int id, int colorIndex);

	public abstract Image loadGrayTemp(int i);

	public abstract Image loadPureTemp(int i, int color);

	public abstract Image loadRawTemp(int i);
	public abstract Image loadRawTemp(int i, boolean b);
	
	public abstract void dispose(int id);
	public abstract void disposeColor(int id, int colorIndex);
	public abstract void disposePure(int id);
	public abstract void disposeGray(int id);
}
