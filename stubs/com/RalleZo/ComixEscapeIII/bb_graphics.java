// Stand-in for the engine runtime's graphics module: loads images from data/ on the classpath and draws
// with Java2D into the host's screen image (MonkeyGame.screen). The colour tints images as well.
package com.RalleZo.ComixEscapeIII;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

/**
 * All drawing shares g_Canvas: colour and alpha persist, and g_Scale changes its transform until
 * g_PopMatrix restores a pushed one; g_DrawImage2 restores the transform after each image and
 * tints only when the colour is not white (sum below 765); g_Cls uses its own Graphics2D, ignoring
 * transform and alpha.
 */
class bb_graphics
{
	static final Graphics2D g_Canvas=MonkeyGame.screen.createGraphics();
	static final ArrayDeque<AffineTransform> g_Matrices=new ArrayDeque<AffineTransform>();
	static float[] g_Color={255.0f,255.0f,255.0f};
	public static c_Image g_LoadImage(String t_path,int t_frames,int t_flags)
	{
		URL t_url=bb_graphics.class.getResource("/data/"+t_path);
		if(t_url==null){
			return null;
		}
		c_Image t_image=new c_Image();
		try{
			BufferedImage t_read=ImageIO.read(t_url);
			t_image.m_Pixels=new BufferedImage(t_read.getWidth(),t_read.getHeight(),BufferedImage.TYPE_INT_ARGB);
			t_image.m_Pixels.createGraphics().drawImage(t_read,0,0,null);
		}catch(IOException t_e){
			return null;
		}
		t_image.m_Frames=t_frames;
		t_image.m_Flags=t_flags;
		return t_image;
	}
	public static int g_Cls(float t_r,float t_g,float t_b)
	{
		Graphics2D t_clear=MonkeyGame.screen.createGraphics();
		t_clear.setColor(new Color((int)t_r,(int)t_g,(int)t_b));
		t_clear.fillRect(0,0,MonkeyGame.screen.getWidth(),MonkeyGame.screen.getHeight());
		t_clear.dispose();
		return 0;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b)
	{
		g_Color=new float[]{t_r,t_g,t_b};
		g_Canvas.setColor(new Color((int)t_r,(int)t_g,(int)t_b));
		return 0;
	}
	public static int g_SetAlpha(float t_alpha)
	{
		g_Canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,t_alpha));
		return 0;
	}
	public static int g_PushMatrix()
	{
		g_Matrices.push(g_Canvas.getTransform());
		return 0;
	}
	public static int g_PopMatrix()
	{
		g_Canvas.setTransform(g_Matrices.pop());
		return 0;
	}
	public static int g_Scale(float t_x,float t_y)
	{
		g_Canvas.scale(t_x,t_y);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h)
	{
		g_Canvas.fill(new Rectangle2D.Float(t_x,t_y,t_w,t_h));
		return 0;
	}
	public static int g_DrawImage(c_Image t_image,float t_x,float t_y,int t_frame)
	{
		return g_DrawImage2(t_image,t_x,t_y,0.0f,1.0f,1.0f,t_frame);
	}
	// Rotation is in degrees, counter-clockwise on the screen.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame)
	{
		BufferedImage t_pixels=t_image.p_Frame(t_frame);
		if(g_Color[0]+g_Color[1]+g_Color[2]<765.0f){
			float[] t_tint={g_Color[0]/255.0f,g_Color[1]/255.0f,g_Color[2]/255.0f,1.0f};
			t_pixels=new RescaleOp(t_tint,new float[4],null).filter(t_pixels,null);
		}
		AffineTransform t_saved=g_Canvas.getTransform();
		g_Canvas.translate(t_x,t_y);
		g_Canvas.rotate(-Math.toRadians(t_rotation));
		g_Canvas.scale(t_scaleX,t_scaleY);
		if(t_image.m_Flags==1){
			g_Canvas.translate(-t_pixels.getWidth()/2.0,-t_pixels.getHeight()/2.0);
		}
		g_Canvas.drawImage(t_pixels,0,0,null);
		g_Canvas.setTransform(t_saved);
		return 0;
	}
}
