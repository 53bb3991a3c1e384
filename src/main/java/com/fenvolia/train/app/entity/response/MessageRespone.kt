/*
 * Declares an empty class with no properties or behaviour.
 */
package com.fenvolia.train.app.entity.response

class MessageRespone
