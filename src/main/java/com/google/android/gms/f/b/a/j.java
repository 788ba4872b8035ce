/*
 * Declares no members of its own; implementers take on only com.google.android.gms.common.b.f.
 */
package com.google.android.gms.f.b.a;

public abstract interface j
  extends com.google.android.gms.common.b.f
{
}
