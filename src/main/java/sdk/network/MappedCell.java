/*
 * Pairs a cell record with a flag for whether it is registered, compared by value on both fields.
 */
package sdk.network;

import sdk.data.model.mobile.CellInformation;

public final class MappedCell {

  public final CellInformation cell;

  public final boolean isRegistered;

  public MappedCell(CellInformation cellInformation, boolean registered) {
    this.cell = cellInformation;
    this.isRegistered = registered;
  }

  @Override
  public final boolean equals(Object object) {
    if (this != object) {
      if (!(object instanceof MappedCell)
          || !this.cell.equals(((MappedCell) object).cell)
          || this.isRegistered != ((MappedCell) object).isRegistered) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Matches equals: a cell hash of 10 gives 310 + 1231 = 1541 when registered and 310 + 1237 =
    // 1547 when not.
    return (this.cell.hashCode() * 31) + Boolean.hashCode(this.isRegistered);
  }

  @Override
  public final String toString() {
    return "MappedCell(cell=" + this.cell + ", isRegistered=" + this.isRegistered + ")";
  }
}
