// Stand-in for the engine runtime's sound: a loaded sound that plays nothing.
package com.RalleZo.ComixEscapeIII;

class c_Sound
{
}
