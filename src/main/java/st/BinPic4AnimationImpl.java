/*
 * Supplies animation images by ID, loading each of eight Bin resources into the shared Res.binPool
 * on first request and reusing the cached entry after that. IDs 0 to 7 map to the resources rp0 to
 * rp7.
 */
package st;

import com.dralatec.animation.BinPic4Animation;
import com.dralatec.bin.Bin;

public class BinPic4AnimationImpl implements BinPic4Animation {

	public BinPic4AnimationImpl() {
	}

	@Override
	public Bin getBinPicByID(int ID) {
		Bin img = null;
		switch (ID) {
		case 0:
			// The slot works out to 32-18 = 14, and each later case adds one, so ID n uses binPool
			// slot 14+n.
			if (Res.binPool.List[32-18] == null)
				Res.binPool.add(32-18, Bin.getBin("rp0"));
			img = Res.binPool.List[32-18];
			break;
		case 1:
			if (Res.binPool.List[33-18] == null)
				Res.binPool.add(33-18, Bin.getBin("rp1"));
			img = Res.binPool.List[33-18];
			break;
		case 2:
			if (Res.binPool.List[34-18] == null)
				Res.binPool.add(34-18, Bin.getBin("rp2"));
			img = Res.binPool.List[34-18];
			break;
		case 3:
			if (Res.binPool.List[35-18] == null)
				Res.binPool.add(35-18, Bin.getBin("rp3"));
			img = Res.binPool.List[35-18];
			break;
		case 4:
			if (Res.binPool.List[36-18] == null)
				Res.binPool.add(36-18, Bin.getBin("rp4"));
			img = Res.binPool.List[36-18];
			break;
		case 5:
			if (Res.binPool.List[37-18] == null)
				Res.binPool.add(37-18, Bin.getBin("rp5"));
			img = Res.binPool.List[37-18];
			break;
		case 6:
			if (Res.binPool.List[38-18] == null)
				Res.binPool.add(38-18, Bin.getBin("rp6"));
			img = Res.binPool.List[38-18];
			break;
		case 7:
			if (Res.binPool.List[39-18] == null)
				Res.binPool.add(39-18, Bin.getBin("rp7"));
			img = Res.binPool.List[39-18];
			break;
		// Any ID outside 0..7 returns null without touching the pool.
		default:
			break;
		}

		return img;
	}
}
