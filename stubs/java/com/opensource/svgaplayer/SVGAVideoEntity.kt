/*
 * Stand-in for SVGAPlayer's SVGAVideoEntity (com.github.yyued:SVGAPlayer-Android, served only from
 * JitPack). This stand-in can't decode SVGA movies, so no entity is ever produced by the parser;
 * the class exists for the parser's callback signature.
 */
package com.opensource.svgaplayer

/**
 * A decoded SVGA movie. Only [SVGAParser] creates one.
 */
class SVGAVideoEntity internal constructor()
