package com.jalrarix.rent.beans
