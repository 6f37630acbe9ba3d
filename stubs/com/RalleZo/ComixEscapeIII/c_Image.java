// Stand-in for the engine runtime's image: frames side by side in one picture, and the handle flag
// (1 draws the image from its centre).
package com.RalleZo.ComixEscapeIII;

import java.awt.image.BufferedImage;

class c_Image
{
	static int m_DefaultFlags=0;
	BufferedImage m_Pixels;
	int m_Frames;
	int m_Flags;
	public final int p_Width()
	{
		return this.m_Pixels.getWidth()/this.m_Frames;
	}
	final BufferedImage p_Frame(int t_frame)
	{
		return this.m_Pixels.getSubimage(t_frame*this.p_Width(),0,this.p_Width(),this.m_Pixels.getHeight());
	}
}
