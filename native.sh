#!/bin/bash
# Builds the native marker detector (src/main/cpp) into target/native/libdetector.so with g++
# against Debian's OpenCV (libopencv-dev) and the JDK's JNI headers.
set -e
JDK=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
mkdir -p target/native
[ target/native/libdetector.so -nt src/main/cpp/detector.cpp ] && exit 0
g++ -O2 -shared -fPIC -std=c++17 -I"$JDK/include" -I"$JDK/include/linux" $(pkg-config --cflags opencv4) \
  src/main/cpp/detector.cpp -o target/native/libdetector.so -lopencv_imgproc -lopencv_core
