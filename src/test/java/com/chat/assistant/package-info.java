/**
 * One graphics mode for every test: each mode is its own Robolectric sandbox with its own copy of the
 * backend stand-in, which could not bind the same port twice. NATIVE draws (the start's picture, saved QR images).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.chat.assistant;

import org.robolectric.annotation.GraphicsMode;
