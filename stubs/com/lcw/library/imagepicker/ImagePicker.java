// Stand-in for Lichenwei-Dev ImagePicker 2.x ImagePicker under its real name (the app uses both names).
package com.lcw.library.imagepicker;

public class ImagePicker extends a_2 {
}
