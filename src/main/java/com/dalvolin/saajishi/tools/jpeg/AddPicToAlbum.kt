/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.dalvolin.saajishi.tools.jpeg

class AddPicToAlbum {
}
