// Stand-in for the engine runtime's input module: touch 0 is the host's mouse (MonkeyGame).
package com.RalleZo.ComixEscapeIII;

class bb_input
{
	public static int g_TouchHit(int t_index)
	{
		return MonkeyGame.touchHits;
	}
	public static float g_TouchX(int t_index)
	{
		return MonkeyGame.touchX;
	}
	public static float g_TouchY(int t_index)
	{
		return MonkeyGame.touchY;
	}
}
