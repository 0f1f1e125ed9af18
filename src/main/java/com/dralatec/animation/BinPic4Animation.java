/*
 * Looks up, by a piece's numeric bin id, the Bin holding its images.
 */
package com.dralatec.animation;

import com.dralatec.bin.Bin;

public interface BinPic4Animation
{

	Bin getBinPicByID(int id);
}
