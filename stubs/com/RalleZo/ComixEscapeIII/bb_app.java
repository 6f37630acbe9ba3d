// Stand-in for the engine runtime's app module: the update rate, the clock, the drawing area, ending the
// program and opening a web page, which here prints the address on standard output.
package com.RalleZo.ComixEscapeIII;

class bb_app
{
	public static int g_SetUpdateRate(int t_hertz)
	{
		MonkeyGame.updateRate=t_hertz;
		return 0;
	}
	public static int g_Millisecs()
	{
		return (int)((System.nanoTime()-MonkeyGame.startNanos)/1000000L);
	}
	public static int g_DeviceWidth()
	{
		return MonkeyGame.screen.getWidth();
	}
	public static int g_DeviceHeight()
	{
		return MonkeyGame.screen.getHeight();
	}
	public static int g_EndApp()
	{
		MonkeyGame.ended=true;
		if(MonkeyGame.frame!=null){
			MonkeyGame.frame.dispose();
		}
		return 0;
	}
	public static int g_OpenUrl(String t_url)
	{
		System.out.println("open url: "+t_url);
		return 0;
	}
}
