package app.gatekeeper

/**
 * Именованный логический флаг.
 *
 * @property name имя флага.
 * @property value значение флага.
 */
data class GateKeeper(
  val name: String,
  val value: Boolean,
)
