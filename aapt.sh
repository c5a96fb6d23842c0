#!/bin/sh
# Called by the pom: aapt.sh AAR_DIR R_DIR FRAMEWORK_APK
# Unzips each AAR copied under AAR_DIR/main (classes into target/classes) and AAR_DIR/test (into
# target/test-classes), then packages the app's and the libraries' resources into
# target/resources.ap_ and writes R for the app and for each library into R_DIR.
set -e
aars=$1 rdir=$2 framework=$3

unpack() {
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$2"
  done
}
unpack "$aars/main" target/classes
unpack "$aars/test" target/test-classes

res='' pkgs=''
for d in "$aars"/main/*/; do
  [ ! -d "${d}res" ] || res="$res -S ${d}res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n 1)
  pkgs="$pkgs${pkgs:+:}$p"
done

mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res $res -A src/main/assets -J "$rdir" \
  --custom-package com.example.mpemods --extra-packages "$pkgs" -F target/resources.ap_
