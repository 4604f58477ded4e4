// TaCZ stand-in.
package com.tacz.guns.resource.modifier;

public class AttachmentCacheProperty { }
