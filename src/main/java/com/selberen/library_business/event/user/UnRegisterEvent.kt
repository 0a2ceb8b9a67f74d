/*
 * Declares an empty class with no fields or methods, so instances differ only by their type.
 */
package com.selberen.library_business.event.user

class UnRegisterEvent
