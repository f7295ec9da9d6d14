/*
 * Holds a head position and a head movement as two PointF values that callers fill in directly.
 * toString writes each point's x and y inside labelled brackets, one CRLF-terminated line per
 * point, and appends the movement line to the text of the position line through GeneralUtils.
 */
package app.ixnotro;

import android.graphics.PointF;

import app.util.GeneralUtils;

public class HeadPose {
    public PointF headMovements = new PointF();
    public PointF headPosition = new PointF();

    @Override
    public String toString() {
        StringBuilder sb = GeneralUtils.newBuilderFromTwo("", "Head Position [");
        sb.append(this.headPosition.x);
        sb.append(",");
        sb.append(this.headPosition.y);
        sb.append("]\r\n");
        String builder = sb.toString();
        StringBuilder sb2 = GeneralUtils.newBuilderFromTwo(builder, "Head Movements [");
        sb2.append(this.headMovements.x);
        sb2.append(",");
        sb2.append(this.headMovements.y);
        sb2.append("]\r\n");
        return sb2.toString();
    }
}
