/*
 * Builder can be created only through its Int constructor, which delegates to the private
 * no-argument one and keeps no state.
 */
package moe.galraria.aluminium

class Builder {
  private constructor()

  constructor(i: Int) : this()
}
