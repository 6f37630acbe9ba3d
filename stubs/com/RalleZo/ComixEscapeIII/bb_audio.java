// Stand-in for the engine runtime's audio module: sounds are looked up under data/ on the classpath,
// and playing one does nothing, as there is no audio device here.
package com.RalleZo.ComixEscapeIII;

class bb_audio
{
	public static c_Sound g_LoadSound(String t_path)
	{
		if(bb_audio.class.getResource("/data/"+t_path)==null){
			return null;
		}
		return new c_Sound();
	}
	public static int g_PlaySound(c_Sound t_sound,int t_channel,int t_flags)
	{
		return 0;
	}
}
