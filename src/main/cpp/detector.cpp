// Native library "detector": finds the printed reference marker in an OpenCV Mat for
// com.lorvovel.fishing.detect.DetectNative.detectMarkerPro.
//
// The marker is a solid black square, MARKER_SIDE_CM on each side, printed with a white border
// around it. It is found by thresholding (Otsu, dark parts as foreground), taking the outer
// contours, approximating each by a polygon and keeping convex quadrilaterals whose sides are
// about equal, that are dark inside and light around. The largest such square wins.
// The result is a DetectRes(x, y, scale, arclen): x, y = the square's centroid in pixels,
// arclen = its perimeter in pixels, scale = pixels per centimetre (arclen / the printed perimeter).
// With debug set, the found outline is drawn into the Mat.
#include <jni.h>
#include <opencv2/core.hpp>
#include <opencv2/imgproc.hpp>
#include <vector>

static const double MARKER_SIDE_CM = 5.0;

static double side(const cv::Point &a, const cv::Point &b) {
    return cv::norm(a - b);
}

extern "C" JNIEXPORT jobject JNICALL
Java_com_lorvovel_fishing_detect_DetectNative_detectMarkerPro(JNIEnv *env, jclass, jlong matAddr,
                                                              jint mode, jboolean debug) {
    cv::Mat &image = *reinterpret_cast<cv::Mat *>(matAddr);
    if (image.empty()) return nullptr;

    cv::Mat gray;
    if (image.channels() == 4) cv::cvtColor(image, gray, cv::COLOR_RGBA2GRAY);
    else if (image.channels() == 3) cv::cvtColor(image, gray, cv::COLOR_RGB2GRAY);
    else gray = image;

    cv::Mat binary;
    cv::GaussianBlur(gray, binary, cv::Size(5, 5), 0);
    cv::threshold(binary, binary, 0, 255, cv::THRESH_BINARY_INV | cv::THRESH_OTSU);
    std::vector<std::vector<cv::Point>> contours;
    cv::findContours(binary, contours, cv::RETR_LIST, cv::CHAIN_APPROX_SIMPLE);

    // MODE_HARDCORE (1) wants a squarer outline than MODE_ENTERTAINMENT (0).
    double minSideRatio = mode == 1 ? 0.85 : 0.6;
    double minArea = image.total() * 0.0004;
    cv::Rect frame(1, 1, image.cols - 2, image.rows - 2);

    std::vector<cv::Point> best;
    double bestArea = 0;
    for (const auto &contour : contours) {
        double length = cv::arcLength(contour, true);
        std::vector<cv::Point> poly;
        cv::approxPolyDP(contour, poly, length * 0.03, true);
        if (poly.size() != 4 || !cv::isContourConvex(poly)) continue;
        double area = cv::contourArea(poly);
        if (area < minArea || area <= bestArea) continue;
        cv::Rect box = cv::boundingRect(poly);
        if ((box & frame) != box) continue;
        double shortest = 1e9, longest = 0;
        for (int i = 0; i < 4; i++) {
            double s = side(poly[i], poly[(i + 1) % 4]);
            shortest = std::min(shortest, s);
            longest = std::max(longest, s);
        }
        if (shortest / longest < minSideRatio) continue;
        double d1 = side(poly[0], poly[2]), d2 = side(poly[1], poly[3]);
        if (std::min(d1, d2) / std::max(d1, d2) < minSideRatio) continue;  // a rhombus is no square

        // Dark inside, light in a band around it (the printed white border).
        cv::Mat inside = cv::Mat::zeros(gray.size(), CV_8UC1);
        cv::fillConvexPoly(inside, poly, cv::Scalar(255));
        cv::Mat around;
        int grow = std::max(3, (int) (longest / 5));
        cv::dilate(inside, around, cv::getStructuringElement(cv::MORPH_RECT, cv::Size(grow, grow)));
        around -= inside;
        double innerMean = cv::mean(gray, inside)[0];
        double outerMean = cv::mean(gray, around)[0];
        if (outerMean - innerMean < 80) continue;

        best = poly;
        bestArea = area;
    }
    if (best.empty()) return nullptr;

    cv::Moments m = cv::moments(best);
    int x = (int) (m.m10 / m.m00);
    int y = (int) (m.m01 / m.m00);
    double arclen = cv::arcLength(best, true);
    double scale = arclen / (4 * MARKER_SIDE_CM);

    if (debug) {
        cv::Scalar green = image.channels() == 1 ? cv::Scalar(255) : cv::Scalar(0, 255, 0, 255);
        cv::polylines(image, std::vector<std::vector<cv::Point>>{best}, true, green, 3);
        cv::circle(image, cv::Point(x, y), 4, green, -1);
    }

    jclass cls = env->FindClass("com/lorvovel/fishing/detect/DetectRes");
    jmethodID ctor = env->GetMethodID(cls, "<init>", "(IIDD)V");
    return env->NewObject(cls, ctor, (jint) x, (jint) y, (jdouble) scale, (jdouble) arclen);
}
